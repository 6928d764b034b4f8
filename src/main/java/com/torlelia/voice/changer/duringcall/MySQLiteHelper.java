package com.torlelia.voice.changer.duringcall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's stored settings, each one value in a table of its own, and the saved voices. Callers
 * drop a setting's table, then write its new value; a getter returns null when none is stored.
 */
public class MySQLiteHelper extends SQLiteOpenHelper
{
	private static final String DATABASE_NAME="voice_changer.db";
	private static final int DATABASE_VERSION=1;

	private static final String GENDER_TABLE="gender_type";
	private static final String INCOMING_CALL_TABLE="incoming_call_status";
	private static final String OUTGOING_CALL_TABLE="outgoing_call_status";
	private static final String OUTGOING_VOICE_TYPE_TABLE="outgoing_call_voice_type";
	private static final String FILES_TABLE="saved_files";

	public MySQLiteHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		CreateValueTable(db, GENDER_TABLE);
		CreateValueTable(db, INCOMING_CALL_TABLE);
		CreateValueTable(db, OUTGOING_CALL_TABLE);
		CreateValueTable(db, OUTGOING_VOICE_TYPE_TABLE);
		// A call opens the saved voices until Settings hides them, as IncomingCallReciever's own
		// fields start; Set_Outgoing_Call_Activity plays the sample of the stored type when it
		// first opens. The gender alone starts with no value.
		AddValue(db, INCOMING_CALL_TABLE, "show");
		AddValue(db, OUTGOING_CALL_TABLE, "show");
		AddValue(db, OUTGOING_VOICE_TYPE_TABLE, "Young Girl Voice Type");
		db.execSQL("CREATE TABLE "+FILES_TABLE+" (name TEXT, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public String GetGenderType()
	{
		return GetValue(GENDER_TABLE);
	}
	public void DropGenderTable()
	{
		DropTable(GENDER_TABLE);
	}
	public void UpdateGenerType(String type)
	{
		AddValue(getWritableDatabase(), GENDER_TABLE, type);
	}

	public String GetIncomingCallTableStatus()
	{
		return GetValue(INCOMING_CALL_TABLE);
	}
	public void Drop_IncomingCall_Table()
	{
		DropTable(INCOMING_CALL_TABLE);
	}
	public void Update_Incoming_Call_Status(String status)
	{
		AddValue(getWritableDatabase(), INCOMING_CALL_TABLE, status);
	}

	public String GetOutgoingCallTableStatus()
	{
		return GetValue(OUTGOING_CALL_TABLE);
	}
	public void Drop_OutgoingCall_Table()
	{
		DropTable(OUTGOING_CALL_TABLE);
	}
	public void Update_Outgoing_Call_Status(String status)
	{
		AddValue(getWritableDatabase(), OUTGOING_CALL_TABLE, status);
	}

	public String GetOutogingCallVoiceType()
	{
		return GetValue(OUTGOING_VOICE_TYPE_TABLE);
	}
	public void DropOutGoingCallVoiceTypeTable()
	{
		DropTable(OUTGOING_VOICE_TYPE_TABLE);
	}
	public void Update_Outgoing_Call_VoiceType(String type)
	{
		AddValue(getWritableDatabase(), OUTGOING_VOICE_TYPE_TABLE, type);
	}

	/**
	 * Stores a saved voice: its file name under AudioRecorder2 and the value it plays with.
	 */
	public void AddFile(String name, String value)
	{
		ContentValues values=new ContentValues();
		values.put("name", name);
		values.put("value", value);
		getWritableDatabase().insert(FILES_TABLE, null, values);
	}

	/**
	 * Every saved voice as {name, value}, in the order saved.
	 */
	public ArrayList<String[]> GetAllFiles()
	{
		ArrayList<String[]> files=new ArrayList<String[]>();
		Cursor cursor=getReadableDatabase().rawQuery("SELECT name, value FROM "+FILES_TABLE+" ORDER BY rowid", null);
		while(cursor.moveToNext())
		{
			files.add(new String[]{cursor.getString(0), cursor.getString(1)});
		}
		cursor.close();
		return files;
	}

	/**
	 * The newest value in a setting's table, or null when it holds none.
	 */
	private String GetValue(String table)
	{
		Cursor cursor=getReadableDatabase().rawQuery("SELECT value FROM "+table+" ORDER BY rowid DESC LIMIT 1", null);
		String value=cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return value;
	}

	private void DropTable(String table)
	{
		SQLiteDatabase db=getWritableDatabase();
		db.execSQL("DROP TABLE IF EXISTS "+table);
		CreateValueTable(db, table);
	}

	private static void CreateValueTable(SQLiteDatabase db, String table)
	{
		db.execSQL("CREATE TABLE "+table+" (value TEXT)");
	}

	private static void AddValue(SQLiteDatabase db, String table, String value)
	{
		ContentValues values=new ContentValues();
		values.put("value", value);
		db.insert(table, null, values);
	}
}
