/*
 * Shows the main menu, whose tiles open recording, the saved voice list, outgoing call settings
 * and general settings, alongside banner ads and an interstitial between screens. Each of the
 * first three tiles records its target in open_activity_status and shows the interstitial if one
 * has loaded. The listener's onAdClosed then opens that target; if no ad is loaded, the tile opens
 * the screen directly. A new interstitial is requested in onCreate and again on every onStart, all
 * with the same content-rating extras. Back opens a dialog offering exit, stay, share or rate.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class FirstScreenActivity_2 extends Activity
{
	RelativeLayout rel1;
	RelativeLayout rel2;
	RelativeLayout rel3;
	RelativeLayout rel4;
	/**
	 * Created once per activity so the tiles, onStart, ShowFullScreenAds and the listener all act
	 * on the same ad object.
	 */
	final InterstitialAd interstitial = new InterstitialAd(FirstScreenActivity_2.this);
	/**
	 * One bundle shared by every ad request built in this class, so the rating set in onCreate
	 * applies to all of them.
	 */
	Bundle extras;
	//INTERSTITIAL_AD open_activity_status
	//1->open recording window
	//2->open Play List Window
	//3->open Call Setting Window
	int open_activity_status=0;
	boolean activity_visible=false;
	boolean activity_loaded_for_first_time=true;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_screen_activity_2);
		// The bundle must exist before the ad requests built later in onCreate and in onStart read
		// it.
		extras=new Bundle();
		StartAppSDK.init(this, getResources().getString(R.string.start_up_ads_app_id), true);
		StartAppAd.showAd(this);
		
		rel1=(RelativeLayout)findViewById(R.id.RelativeLayout03);
		rel2=(RelativeLayout)findViewById(R.id.RelativeLayout02);
		rel3=(RelativeLayout)findViewById(R.id.RelativeLayout05);
		rel4=(RelativeLayout)findViewById(R.id.RelativeLayout09);
		
		TextView tv1=(TextView)findViewById(R.id.textView2);
		TextView tv2=(TextView)findViewById(R.id.TextView01);
		TextView tv3=(TextView)findViewById(R.id.TextView02);
		TextView tv4=(TextView)findViewById(R.id.TextView03);
		Typeface typeface_btn=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
		Typeface typeface_sentence=Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
		Typeface typeface_const=Typeface.createFromAsset(getAssets(), "sentence_font_style1.ttf");
		tv1.setTypeface(typeface_sentence);
		tv2.setTypeface(typeface_sentence);
		tv3.setTypeface(typeface_sentence);
		tv4.setTypeface(typeface_sentence);
		
		
		// The target is set before the ad is shown so that onAdClosed knows which screen to open.
		// Without a loaded ad the tap opens the screen at once instead.
		rel1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				open_activity_status=1;
				if(interstitial!=null && interstitial.isLoaded()) 
				{
					interstitial.show();
				}
				else
				{
					Intent i=new Intent(getApplicationContext(), StartRecordingActivity.class);
					startActivity(i);
				}
			}
		});
		rel2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				open_activity_status=2;
				if(interstitial!=null && interstitial.isLoaded()) 
				{
					interstitial.show();
				}
				else
				{
				Intent i=new Intent(getApplicationContext(), SavedVoiceList.class);
				startActivity(i);
				}
			}
		});
		rel3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				open_activity_status=3;
				if(interstitial!=null && interstitial.isLoaded()) 
				{
					 interstitial.show();
				}
				else
				{
				Intent i=new Intent(v.getContext(), Set_Outgoing_Call_Activity.class);
				startActivity(i);
				}
			}
		});
		// The settings tile skips the interstitial and leaves open_activity_status unchanged.
		rel4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(v.getContext(), SettingActivity.class);
				startActivity(i);
			}
		});

		// Initializes the ads SDK with the app id before the banners and interstitial below
		// request ads.
		MobileAds.initialize(this, getResources().getString(R.string.app_id));
		// "G" caps the content rating for requests built with these extras: both banners and every
		// interstitial load.
		extras.putString("max_ad_content_rating", "G");
		AdView  adView = (AdView) findViewById(R.id.adView);
		AdView  adView2 = (AdView) findViewById(R.id.adView2);
		// One request serves both banners and carries the rating put into extras just above, so
		// that putString must stay before this build.
		AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
        adView2.loadAd(adRequest);
        
        //INTERSTITIAL_AD
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		interstitial.loadAd(adRequest);
		// This listener is the second half of the tile flow: a tile only shows the ad, and the
		// chosen screen opens when the ad closes.
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed() 
			{
				// Maps the stored target to a screen: 1 opens recording, 2 the saved list and 3
				// outgoing call settings. A value of 0, before any tile press, opens nothing. The
				// value keeps its setting after the ad closes.
				if(open_activity_status==1)
				{
					Intent i=new Intent(getApplicationContext(), StartRecordingActivity.class);
					startActivity(i);
				}
				if(open_activity_status==2)
				{
					Intent i=new Intent(getApplicationContext(), SavedVoiceList.class);
					startActivity(i);
				}
				if(open_activity_status==3)
				{
					Intent i=new Intent(getApplicationContext(), Set_Outgoing_Call_Activity.class);
					startActivity(i);
				}
			}
			@Override
			public void onAdLoaded() 
			{
				if(activity_loaded_for_first_time) 
				{
					if(interstitial!=null && interstitial.isLoaded()) 
					{
					}
				}
			}
		});
	}
	
	
	/**
	 * Shows the interstitial only when one has finished loading and otherwise does nothing. It
	 * does not set open_activity_status, so closing the ad opens whatever target the last tile
	 * press left.
	 */
	public void ShowFullScreenAds() 
	{
		if(interstitial!=null && interstitial.isLoaded()) 
		{
			interstitial.show();
		}
	}
	
	public void onStart()
	{
		super.onStart();
		 activity_visible=true; 
		// Requests a new interstitial on every start, so one can be ready again after an earlier
		// one was shown. This request carries the same rating extras.
		interstitial.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
	}
	public void onStop()
	{
		super.onStop(); 
		activity_visible=false; 
	}
	/**
	 * Overrides Back without calling super, so the activity closes only through the dialog's yes
	 * choice.
	 */
	public void onBackPressed()
	{
		ShowExitDialog();
	}
	 /**
	  * Builds the same kind of exit dialog as the first home screen, plus share and rate choices.
	  * Every choice that leaves the dialog also dismisses it.
	  */
	 public void ShowExitDialog()
	 {
		final Dialog dialog = new Dialog(FirstScreenActivity_2.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_exit);
		 dialog.setCancelable(true);
		 dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			TextView messageTV = (TextView) dialog.findViewById(R.id.textView5);
			TextView yesTV = (TextView) dialog.findViewById(R.id.textView1);
			TextView noTV = (TextView) dialog.findViewById(R.id.TextView01);
			TextView shareTV = (TextView) dialog.findViewById(R.id.TextView02);
			TextView rateTV = (TextView) dialog.findViewById(R.id.TextView03);
			Typeface typeface_btn=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
			Typeface typeface_sentence=Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
			yesTV.setTypeface(typeface_sentence);
			noTV.setTypeface(typeface_sentence);
			messageTV.setTypeface(typeface_btn);
			shareTV.setTypeface(typeface_sentence);
			rateTV.setTypeface(typeface_sentence);
			yesTV.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View view)
				{
				  FirstScreenActivity_2.this.finish();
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
			shareTV.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View view)
				{
				  // Shares a plain-text store link built from this app's package name, with a
				  // fixed subject, through the system chooser so the user picks the target app.
				  Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
				  String shareBody = "https://play.google.com/store/apps/details?id="+getPackageName();
				  sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "I found perfect voice changer app for mobile phone");
				  sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				  startActivity(Intent.createChooser(sharingIntent, "Share via"));
				  dialog.dismiss();
				}
			});
			
			rateTV.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view)
				{
					// Opens this app's store page with ACTION_VIEW, so whichever installed app
					// handles that link shows it.
					String url = "https://play.google.com/store/apps/details?id="+getPackageName();
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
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
