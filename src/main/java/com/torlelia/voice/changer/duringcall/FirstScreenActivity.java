/*
 * Shows the home screen where the user toggles a stored voice gender and then moves on to
 * recording. onCreate shows an ad, sets the fonts and picks both images from the gender read
 * through MySQLiteHelper. The gender switch rewrites that stored value and swaps the images, and
 * the start text opens StartRecordingActivity. Back is taken over so that a confirmation dialog
 * runs before the activity finishes.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class FirstScreenActivity extends Activity 
{
	private long back_pressed;
	ImageView genderIV;
	ImageView profileIV;
	/**
	 * Starts as female, but onCreate overwrites it from the database before any code reads it.
	 */
	String gender_type="female";
	/**
	 * Built during field initialization with this activity as context, so it already exists when
	 * onCreate runs.
	 */
	MySQLiteHelper db=new MySQLiteHelper(FirstScreenActivity.this);
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_screen_activity);
		
		StartAppSDK.init(this, getResources().getString(R.string.start_up_ads_app_id), true);
		StartAppAd.showAd(this);
		
		genderIV=(ImageView)findViewById(R.id.imageView1);
		profileIV=(ImageView)findViewById(R.id.waveImageView);

		TextView tv1=(TextView)findViewById(R.id.textView4);
		TextView startTV=(TextView)findViewById(R.id.startTVV);
		TextView tv2=(TextView)findViewById(R.id.textView1);
		Typeface typeface_btn=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
		Typeface typeface_sentence=Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
		Typeface typeface_const=Typeface.createFromAsset(getAssets(), "sentence_font_style1.ttf");
		tv1.setTypeface(typeface_btn);
		tv2.setTypeface(typeface_sentence);
		startTV.setTypeface(typeface_btn);
		
		
		
		// Prefixing "" turns a null result into the text "null", which fails the female test
		// below. So anything other than a case-insensitive "female" shows the male images.
		gender_type=""+db.GetGenderType();
		if(gender_type.equalsIgnoreCase("female"))
		{
		  genderIV.setImageResource(R.drawable.switch_icon_1);
		  profileIV.setImageResource(R.drawable.female_circular_colored_icon);
		}
		else
		{
		  genderIV.setImageResource(R.drawable.switch_icon_2);
		  profileIV.setImageResource(R.drawable.male_circule_colorer_icon);

		}
		
		
		genderIV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// Re-reads the stored gender on each click instead of trusting the field, so the
				// toggle follows the database. For example, a stored "Female" becomes "male" and
				// the male icons appear.
				gender_type=""+db.GetGenderType();
				if(gender_type.equalsIgnoreCase("female"))
				{
				genderIV.setImageResource(R.drawable.switch_icon_2);
				// Both branches run the same drop-then-update pair and differ only in the value
				// written, the images and the toast.
				db.DropGenderTable();
				db.UpdateGenerType("male");
				profileIV.setImageResource(R.drawable.male_circule_colorer_icon);
				showtoast("You have selected to create Male voice tone");
				}
				else
				{
					genderIV.setImageResource(R.drawable.switch_icon_1);
					db.DropGenderTable();
					db.UpdateGenerType("female");
					profileIV.setImageResource(R.drawable.female_circular_colored_icon);
					showtoast("Girl Voice Type selected.\nYou want to create Girl voice tone");
				}
				
			}
		});
		    TextView start=(TextView)findViewById(R.id.startTVV);
		    start.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					Intent i=new Intent(getApplicationContext(), StartRecordingActivity.class);
					startActivity(i);
				}
			});
	}
	/**
	 * Opens the same recording screen as the start text's listener, for any caller that passes the
	 * clicked view.
	 */
	public void start(View v)
	{
		Intent i=new Intent(getApplicationContext(), StartRecordingActivity.class);
		startActivity(i);
	}
	
	/**
	 * Does not call super, so Back alone never closes this screen; only the dialog's yes choice
	 * finishes it.
	 */
	public void onBackPressed() 
	{
		ShowExitDialog();
	}
	 /**
	  * Builds a fresh dialog on each call. Because it is cancelable, tapping outside or pressing
	  * Back dismisses it just like the no choice.
	  */
	 public void ShowExitDialog()
	 {
		final Dialog dialog = new Dialog(FirstScreenActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_exit);
		 dialog.setCancelable(true);
		 // A transparent window background lets the custom layout's own shape show instead of the
		 // default dialog frame.
		 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			TextView messageTV = (TextView) dialog.findViewById(R.id.textView5);
			TextView yesTV = (TextView) dialog.findViewById(R.id.textView1);
			TextView noTV = (TextView) dialog.findViewById(R.id.TextView01);
			Typeface typeface_btn=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
			Typeface typeface_sentence=Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
			yesTV.setTypeface(typeface_sentence);
			noTV.setTypeface(typeface_sentence);
			messageTV.setTypeface(typeface_btn);
			yesTV.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View view)
				{
				  FirstScreenActivity.this.finish();
				  dialog.dismiss();
				}
			});
			noTV.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View view) 
				{
				 dialog.dismiss();	
				}
			});
		  dialog.show();
	 }

		public void showtoast(String message) 
		{
	        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
		}
}
