/*
 * Holds values passed between screens in one process-wide instance. Plain setters store the values
 * and getters return them; nothing is synchronized.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.PendingIntent;

public class SingletonClass
{
    /**
     * Created eagerly when the class is loaded, so getInstance always returns this same object.
     */
    private static final SingletonClass instance = new SingletonClass();
    
    String store_file_name, FileNames[];
    int store_file_value,FileValues[];
    PendingIntent obj;
    
    // Private constructor prevents instantiation from other classes
    private SingletonClass() 
    {
    	
    }

    public static SingletonClass getInstance() 
    { 
        return instance; 
    }
    
    public void StoreData(String name,int val)
    {
    	store_file_name=name;
    	store_file_value=val;
    }
    
    public String getStoreFileName()
    {
    	return store_file_name;
    }
    public int getStoreFileValue()
    {
    	return store_file_value;
    }
    
    /**
     * Only the array references are kept, so later changes a caller makes to its arrays show up
     * through the getters.
     */
    public void StoreVoiceList(String name[],int vals[])
    {
    	FileNames=name;
    	FileValues=vals;
    }
    public String[] getVoiceFileNames()
    {
    	return FileNames;
    }
    public int[] getVoiceFileValues()
    {
    	return FileValues;
    }
    
    /**
     * Stays 0 until SetDeleting_value is called.
     */
    private int deleting_value=0;
    public void SetDeleting_value(int i)
    {
    	deleting_value=i;
    }
    public int GetDeleting_Value()
    {
    	return deleting_value;
    }
}
