package com.torlelia.voice.changer.duringcall;

import android.os.Bundle;

/**
 * The saved-voice list as the changer screens open it. With Id "storedata", right after a save, it
 * first names the voice just saved; with "savedvoicelist" it only lists.
 */
public class StorePhoneData extends SavedVoiceList
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if("storedata".equals(getIntent().getStringExtra("Id")))
		{
			showtoast("Your voice is saved as "+SingletonClass.getInstance().getStoreFileName());
		}
	}
}
