/*
 * Shows two switches, one for incoming and one for outgoing calls, each stored in the helper as
 * "show" or "dont show". onCreate reads both values and sets the icons. A click re-reads the
 * current value, flips it, clears and rewrites the stored value, shows a toast and refreshes both
 * icons through ToggleImages.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class SettingActivity extends Activity 
{
	ImageView incomingIV,outgoingIV;
	MySQLiteHelper db=new MySQLiteHelper(this);
	String incoming_status="show";
	String outoging_status="show";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);

		TextView t=(TextView) findViewById(R.id.TextView01);
		TextView t2=(TextView) findViewById(R.id.TextView02);
		TextView t3=(TextView) findViewById(R.id.textView2);

		Typeface typeface_btn = Typeface.createFromAsset(getAssets(),"arial_round_style.otf");
		Typeface typeface_sentence = Typeface.createFromAsset(getAssets(),"arial_round_style2.otf");
		t.setTypeface(typeface_btn);
		t2.setTypeface(typeface_sentence);
		t3.setTypeface(typeface_sentence);

		incomingIV=(ImageView) findViewById(R.id.ImageView03);
		outgoingIV=(ImageView) findViewById(R.id.ImageView04);

		// Concatenating with "" turns a null result into "null". That text is not "show", so the
		// icon starts as off and the first click stores "show".
		incoming_status=""+db.GetIncomingCallTableStatus();
		outoging_status=""+db.GetOutgoingCallTableStatus();

		incomingIV.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// The value is read again from the helper, so the flip is based on what is stored
				// and not on the field.
				incoming_status=""+db.GetIncomingCallTableStatus();

				if(incoming_status.equalsIgnoreCase("show"))
				{
					incoming_status="dont show";
					// The old value is cleared before the new one is written.
					db.Drop_IncomingCall_Table();
					db.Update_Incoming_Call_Status("dont show");
					showtoast("Setting changed successfully");
				}
				else
				{
					incoming_status="show";                 
					db.Drop_IncomingCall_Table();
					db.Update_Incoming_Call_Status("show");
					showtoast("Setting changed successfully");
				}
				ToggleImages();
			}
		});

		outgoingIV.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				outoging_status=""+db.GetOutgoingCallTableStatus();

				if(outoging_status.equalsIgnoreCase("show"))
				{
					outoging_status="dont show";
					db.Drop_OutgoingCall_Table();
					db.Update_Outgoing_Call_Status("dont show");
					showtoast("Setting changed successfully");
				}
				else
				{
					outoging_status="show";					
					db.Drop_OutgoingCall_Table();
					db.Update_Outgoing_Call_Status("show");
					showtoast("Setting changed sccessfully");
				}
				ToggleImages();
			}
		});	

		ToggleImages();
	}

	/**
	 * The mapping is inverted: "dont show" in any letter case gives the on icon, and every other
	 * value, including "show", gives the off icon.
	 */
	public void ToggleImages()
	{
		if(incoming_status.equalsIgnoreCase("dont show"))
		{
			incomingIV.setImageResource(R.drawable.switch_on_icon);
		}
		else
		{
			incomingIV.setImageResource(R.drawable.switch_off_icon);
		}

		if(outoging_status.equalsIgnoreCase("dont show"))
		{
			outgoingIV.setImageResource(R.drawable.switch_on_icon);
		}
		else
		{
			outgoingIV.setImageResource(R.drawable.switch_off_icon);
		}

	}

	public void go_back(View v)
	{
		finish();		
	}
	public void showtoast(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
}
