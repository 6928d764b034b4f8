/*
 * Shows a splash screen with custom fonts, waits about five seconds on a background thread, then
 * opens FirstScreenActivity_2 and finishes itself.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class SplashScreenActivity extends Activity 
{
	/**
	 * Built when the activity object is created, with this activity as the ad's context.
	 */
	final InterstitialAd interstitial=new InterstitialAd(SplashScreenActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen_activity);

		TextView tv1=(TextView) findViewById(R.id.textView4);
		TextView tv2=(TextView) findViewById(R.id.textView1);

		Typeface typeface_btn = Typeface.createFromAsset(getAssets(),"arial_round_style.otf");
		Typeface typeface_sentence = Typeface.createFromAsset(getAssets(),"arial_round_style2.otf");
		tv1.setTypeface(typeface_btn);
		tv2.setTypeface(typeface_sentence);

		// Show the splash for a while, then move on to the next screen
		new Thread()
		{
			@Override
			public void run() 
			{
				try {
					// The wait is 5000 ms. If the sleep is interrupted, the exception is swallowed
					// and the next screen opens early.
					sleep(5000);
				} catch (Exception e) {
				}
				
				new Thread()
				{
					@Override
					public void run() 
					{
						OpenNextActivity();
					}
				}.start();
				
			}
		}.start();
	}

	public void OpenNextActivity()
	{
		Intent i=new Intent(getApplicationContext(), FirstScreenActivity_2.class);
		// CLEAR_TOP removes any activities above an existing FirstScreenActivity_2 in the task.
		// finish then removes the splash, so Back does not return to it.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	public void showtoast(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
}
