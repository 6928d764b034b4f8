/*
 * Lets the user pick one of four outgoing-call voice types, previewing each with a sound and
 * storing the choice. onCreate reads the stored type, saves it back and shows it in the label
 * through SetVoieTypeSelectedMessage, then ChangeImages highlights the matching tile and calls
 * StartPlayingVoice. Each tile click runs the same two calls with its own type string, so the four
 * strings must match exactly across ChangeImages, StartPlayingVoice and the stored value. One
 * mediaPlayer field is shared: each new preview stops and releases the previous player, and
 * onDestroy releases the last one. The call text opens the dialer, and banner and interstitial ads
 * are requested.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Set_Outgoing_Call_Activity extends Activity 
{
	TextView typeTV, callTV;
	RelativeLayout rel1,rel2,rel3,rel4;
	/**
	 * The default is replaced by the stored value in onCreate before anything reads it.
	 */
	String voice_type="Young Girl Voice";

	MediaPlayer mediaPlayer;
	/**
	 * The helper is built when the activity object is created, with this activity as its context.
	 */
	MySQLiteHelper db=new MySQLiteHelper(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set__outgoing__call_activity);

		typeTV=(TextView) findViewById(R.id.TextView02);
		callTV=(TextView) findViewById(R.id.textView2);
		TextView statusTV=(TextView) findViewById(R.id.textView1);

		Typeface typeface_btn = Typeface.createFromAsset(getAssets(),"arial_round_style.otf");
		Typeface typeface_sentence = Typeface.createFromAsset(getAssets(),"arial_round_style2.otf");
		statusTV.setTypeface(typeface_btn);
		typeTV.setTypeface(typeface_btn);
		callTV.setTypeface(typeface_btn);

		rel1=(RelativeLayout) findViewById(R.id.RelativeLayout04);
		rel2=(RelativeLayout) findViewById(R.id.RelativeLayout06);
		rel3=(RelativeLayout) findViewById(R.id.RelativeLayout02);
		rel4=(RelativeLayout) findViewById(R.id.RelativeLayout03);
		// Concatenating with "" turns a null result into the text "null", so the switch statements
		// later never receive null.
		voice_type=""+db.GetOutogingCallVoiceType();
		
		// The label and the stored value are set first, then the highlight and preview, so opening
		// the screen also plays the saved type's sample.
		SetVoieTypeSelectedMessage(voice_type);
		ChangeImages(voice_type);

		rel1.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// Highlighting also starts the preview; the choice is saved and the label updated
				// only after that.
				ChangeImages("Young Girl Voice Type");
				SetVoieTypeSelectedMessage("Young Girl Voice Type");
			}
		});

		rel2.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				ChangeImages("Mature Lady Voice Type");
				SetVoieTypeSelectedMessage("Mature Lady Voice Type");
			}
		});

		rel3.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				ChangeImages("Prank Voice Type");
				SetVoieTypeSelectedMessage("Prank Voice Type");
			}
		});

		rel4.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				ChangeImages("Robot Girl Voice Type");
				SetVoieTypeSelectedMessage("Robot Girl Voice Type");
			}
		});

		callTV.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ACTION_DIAL with an empty tel: URI opens the dialer with no number filled in,
				// and it needs no call permission.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
	            callIntent.setData(Uri.parse("tel:"));
	            startActivity(callIntent);
			}
		});

		/////////////////////// adding admob ad /////////////////////////////
		MobileAds.initialize(this,getResources().getString(R.string.app_id));				
		// The banner ad is requested right after the ads SDK is initialised with the app id.
		final AdView adView = (AdView) findViewById(R.id.adView);      
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Create an ad.
		final InterstitialAd interstitial = new InterstitialAd(this);      
		interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		// Create ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build();        
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest2);
		interstitial.setAdListener(new AdListener() 
		{
			@Override
			public void onAdLoaded() {
			}


			@Override
			public void onAdClosed() {
			}
		});


		////////////////////// end of admob ad ////////////////////////////////
	}


	/**
	 * All four tiles are reset to white first, so only the matching one turns red. A type that
	 * matches no case leaves all four white, and the preview is still requested.
	 */
	public void ChangeImages(String type)
	{
		rel1.setBackgroundResource(R.drawable.circle_shape_white_color);
		rel2.setBackgroundResource(R.drawable.circle_shape_white_color);
		rel3.setBackgroundResource(R.drawable.circle_shape_white_color);
		rel4.setBackgroundResource(R.drawable.circle_shape_white_color);

		switch(type)
		{
		case "Young Girl Voice Type":
			rel1.setBackgroundResource(R.drawable.circle_shape_red_color);
			break;
		case "Mature Lady Voice Type":
			rel2.setBackgroundResource(R.drawable.circle_shape_red_color);
			break;
		case "Prank Voice Type":
			rel3.setBackgroundResource(R.drawable.circle_shape_red_color);
			break;
		case "Robot Girl Voice Type":
			rel4.setBackgroundResource(R.drawable.circle_shape_red_color);
			break;
		}
		StartPlayingVoice(type);
	}

	public void StartPlayingVoice(String which_sound)
	{
		// The previous player is stopped and released before being replaced, so two previews never
		// overlap.
		if(mediaPlayer!=null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();
		}

		switch(which_sound)
		{
		case "Young Girl Voice Type":
			// MediaPlayer.create returns an already prepared player, which is why start can follow
			// at once.
			mediaPlayer=MediaPlayer.create(Set_Outgoing_Call_Activity.this,R.raw.young_girl_voice_type);
			break;
		case "Mature Lady Voice Type":
			mediaPlayer=MediaPlayer.create(Set_Outgoing_Call_Activity.this,R.raw.mature_lady_voice_type);
			break;
		case "Prank Voice Type":
			mediaPlayer=MediaPlayer.create(Set_Outgoing_Call_Activity.this,R.raw.prank_voice_type);
			break;
		case "Robot Girl Voice Type":
			mediaPlayer=MediaPlayer.create(Set_Outgoing_Call_Activity.this,R.raw.robot_voice_type);
			break;
		}
		mediaPlayer.start();
	}

	/**
	 * This only stops playback and keeps the instance. The next StartPlayingVoice or onDestroy
	 * releases it.
	 */
	public void StopPlayingVoice()
	{
		if(mediaPlayer!=null)
		{
			mediaPlayer.stop();			
		}	
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Releases the last preview player, including one that StopPlayingVoice only stopped.
		if(mediaPlayer!=null)
		{
			mediaPlayer.release();
		}
	}


	public void SetVoieTypeSelectedMessage(String msg)
	{
		// The stored type is cleared before the new one is written. For "Prank Voice Type" the
		// label reads "• You have selected Prank Voice Type for Out going Call".
		db.DropOutGoingCallVoiceTypeTable();
		db.Update_Outgoing_Call_VoiceType(msg);
		typeTV.setText("• You have selected "+msg+" for Out going Call");
	}

	public void go_back(View v)
	{
		// Playback is stopped here, and the player itself is released later in onDestroy.
		StopPlayingVoice();
		finish();		
	}

	public void OnBackPressed() {
	}

	public void showtoast(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
}
