/*
 * Lets the user play a recording in several voice styles and save a named copy of it. Most play_
 * handlers call PlayFile, which reads the recording's bytes into music once and streams them
 * through a new AudioTrack at the style's sample rate. The two pitch handlers call ChangePitch
 * instead, which replays the file through a SoundPool at a 0.5 or 1.2 rate. Each save_ handler
 * sets FileValue and a label and opens a name dialog. Its save button copies the recording into
 * AudioRecorder2, stores the name and FileValue in the database and SingletonClass, and opens
 * StorePhoneData. Back and go_back stop the players before leaving.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.io.FileUtils;

public class Change_To_MaleVoice_Activity extends Activity {
	/**
	 * Stays 0 until a PlayFile call finds the file. After that the file bytes in music are reused and
	 * never reread, so a new recording needs a new activity.
	 */
	int  program_status=0;
	ImageView babyIV,TenIV,SixteenIV,PrankIV,TweentyFiveIV,ThirtyFiveIV,LowPitchIV,HighPitchIV;
	boolean clicked_list_item=false;
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,typeTV;
	protected String FileName;   //save-file name
	/**
	 * Style code stored with a saved file: the sample rate for rate-based styles, or 10 and 20 for
	 * low and high pitch. Every play_ and save_ handler overwrites it, so a save stores whichever
	 * style was chosen last.
	 */
	int FileValue=11025 ;
	private SoundPool sp;
	/**
	 * The low- and high-pitch plays assign this. It stays 0 until then, and onBackPressed and go_back
	 * check for 0 before stopping.
	 */
	private int stream_id =0;
	/**
	 * Holds the whole file as read by the first successful PlayFile, and every later play writes
	 * this same array.
	 */
	byte []music ;
	SingletonClass obj = SingletonClass.getInstance();
	private int minBufferSize;
	private AudioTrack at;
	private boolean pop=true;
	ArrayList<String> voices_lst  =new ArrayList<String>();

	MySQLiteHelper db=new MySQLiteHelper(this);
	/**
	 * These values are passed to PlayFile as the AudioTrack sample rate, so the same bytes play
	 * back at a different speed and pitch for each style.
	 */
	int baby_freq =18500;
	int ten_year_freq=15800;
	int sixteen_year_freq=14499;
	int tweenty_five_year_freq=13999;
	int thirty_five_year_freq=13155;
	int orginal_freq=110222;
	int prank_freq=8500;
	private boolean saved_file;
	
	private AlertDialog alertDialog;
	InterstitialAd interstitial=new InterstitialAd(this);
	/**
	 * RenameFileToSave and the dialog's save button both read this flag, and once it is true
	 * neither of them shows the interstitial.
	 */
	boolean interstitial_has_shown_to_user=false;
	
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// typeTV starts hidden, but the handlers still write labels into it, and RenameFileToSave
		// reads that label back as the start of the default file name.
		setContentView(R.layout.change_to_male_voice_activity);
		
		TextView titleTV=(TextView)findViewById(R.id.textView1);
		typeTV=(TextView)findViewById(R.id.textView2);
		typeTV.setText("No Voice Type selected");
		typeTV.setVisibility(View.GONE);
		
		Typeface type_face = Typeface.createFromAsset(getAssets(),"arial_round_style.otf"); 
		Typeface font_face = Typeface.createFromAsset(getAssets(),"arial_round_style2.otf"); 
		titleTV.setTypeface(type_face);	
		
		tv1 = (TextView) findViewById(R.id.textView3);
		tv2 = (TextView) findViewById(R.id.TextView01);
		tv3 = (TextView) findViewById(R.id.TextView02);
		tv4 = (TextView) findViewById(R.id.TextView03);
		tv5 = (TextView) findViewById(R.id.TextView04);
		tv6 = (TextView) findViewById(R.id.TextView05);
		tv7 = (TextView) findViewById(R.id.TextView06);
		tv8 = (TextView) findViewById(R.id.TextView08);
		
		tv1.setTypeface(font_face);	
		tv2.setTypeface(font_face);
		tv3.setTypeface(font_face);
		
		babyIV=(ImageView) findViewById(R.id.ImageView03);
		TenIV=(ImageView) findViewById(R.id.ImageView06);
		SixteenIV=(ImageView) findViewById(R.id.ImageView09);
		TweentyFiveIV=(ImageView) findViewById(R.id.ImageView12);
		ThirtyFiveIV=(ImageView) findViewById(R.id.ImageView13);
		PrankIV=(ImageView) findViewById(R.id.ImageView16);
		LowPitchIV=(ImageView) findViewById(R.id.ImageView19);
		HighPitchIV=(ImageView) findViewById(R.id.ImageView25);
		
		 // The banner and the interstitial are each requested once here, and every later show call
		 // uses this single interstitial load.
		 MobileAds.initialize(this, getResources().getString(R.string.app_id));
		   
		 
		   AdView mAdView = (AdView) findViewById(R.id.adView);
		  AdRequest adRequest = new AdRequest.Builder().build();
		  mAdView.loadAd(adRequest);  
				
		  interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
	        AdRequest ad = new AdRequest.Builder().build();
	        interstitial.loadAd(ad);	
	
	        interstitial.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	            	
	            }
	            
	                 @Override
	                public void onAdClosed() { 
	                     // Executed when ad is closed by the user. 
	                	 
	                 }
	        });

	}
		
	
	/**
	 * Each play_ handler starts playback first, then sets the label and marks its row; the typeN
	 * string picks which row ChangeImageAndTextColor_on_Play highlights.
	 */
	public void play_baby(View v){
			PlayFile(baby_freq);
			typeTV.setText("Baby Voice");
			ChangeImageAndTextColor_on_Play("type1");
	
	}

	public void play_10_year(View v){
				PlayFile(ten_year_freq);
				typeTV.setText("10 Years Girl Voice");
				ChangeImageAndTextColor_on_Play("type2");
		
	}
	
	public void play_16_year(View v){   //16
		PlayFile(sixteen_year_freq);
		typeTV.setText("16 Years Girl Voice");
		ChangeImageAndTextColor_on_Play("type3");
	}
	
	public void play_25_year(View v){
		PlayFile(tweenty_five_year_freq);
		typeTV.setText("25 Years Girl Voice");
		ChangeImageAndTextColor_on_Play("type4");
	}
	
	public void play_35_year(View v){               //35
		PlayFile(thirty_five_year_freq);
		typeTV.setText("35 Years Girl Voice");
		ChangeImageAndTextColor_on_Play("type5");
	}
	
	public void play_prank(View v){		                                    //Prank Voice
		PlayFile(prank_freq);
		typeTV.setText("Prank Voice");
		ChangeImageAndTextColor_on_Play("type6");
	}
	
	/**
	 * The two pitch styles go through SoundPool rather than AudioTrack, so they reread the file
	 * from storage instead of using the bytes held in music.
	 */
	public void play_low_pitch(View v){		                               // Low Pitch Voice
		ChangePitch("low");
		typeTV.setText("Low-Pitch Girl Voice");
		ChangeImageAndTextColor_on_Play("type7");
	}
	
	public void play_high_pitch(View v){                                 //High Pitch Voice
		ChangePitch("high");
		typeTV.setText("High-Pitch Girl Voice");
		ChangeImageAndTextColor_on_Play("type8");
		
	}
	

	/**
	 * Each save_ handler sets FileValue before opening the dialog, so the stored value is that
	 * style's code, and the label it sets becomes the start of the suggested file name.
	 */
	public void save_baby(View v){
		
		FileValue=baby_freq;
		typeTV.setText("Small Kid Voice");
		RenameFileToSave();
	}
	
	public void save_10_year(View v){	
		FileValue=ten_year_freq;
		typeTV.setText("Teenage Boy voice");
		RenameFileToSave();
	}
	
	public void save_16_year(View v){  // 16		
		FileValue=sixteen_year_freq;
		typeTV.setText("Small Kid Voice");
		RenameFileToSave();
	}

	public void save_25_year  (View v){
		
		FileValue=tweenty_five_year_freq;
		typeTV.setText("Teenage Boy Voice");
		RenameFileToSave();
	}
	
	public void save_35_year(View v){	
		
		FileValue=thirty_five_year_freq;
		typeTV.setText("Teenage Boy Voice");
		RenameFileToSave();
	}
	
	public void save_prank(View v){	                        //Prank Voice
		
		typeTV.setText("Male voice style");
		FileValue=prank_freq;
		RenameFileToSave();	
	}
	
	public void save_low_pitch(View v){           //Low Pitch Voice
		
		
		// 10 and 20 are the same codes that ChangePitch sets for low and high pitch; they are not
		// sample rates.
		FileValue=10;
		typeTV.setText("Nervous voice style");
		RenameFileToSave();				
	}
	public void save_high_pitch(View v){                //High Pitch Voice	
		
		FileValue=20;
		typeTV.setText("Robot Girl Voice");
		RenameFileToSave();		
	}
	
	
	
	
	/**
	 * First resets all eight rows to a play icon and white text, then gives only the row matching
	 * type a stop icon and green text. An unknown type leaves every row reset.
	 */
	public void ChangeImageAndTextColor_on_Play(String type){
		
		babyIV.setImageResource(R.drawable.play_button);
		TenIV.setImageResource(R.drawable.play_button);
		SixteenIV.setImageResource(R.drawable.play_button);
		TweentyFiveIV.setImageResource(R.drawable.play_button);
		ThirtyFiveIV.setImageResource(R.drawable.play_button);
		PrankIV.setImageResource(R.drawable.play_button);
		LowPitchIV.setImageResource(R.drawable.play_button);
		HighPitchIV.setImageResource(R.drawable.play_button);
		
		tv1.setTextColor(Color.WHITE);
		tv2.setTextColor(Color.WHITE);
		tv3.setTextColor(Color.WHITE);
		tv4.setTextColor(Color.WHITE);
		tv5.setTextColor(Color.WHITE);
		tv6.setTextColor(Color.WHITE);
		tv7.setTextColor(Color.WHITE);
		tv8.setTextColor(Color.WHITE);


		switch(type){
		case "type1":babyIV.setImageResource(R.drawable.stop_button);
						tv1.setTextColor(Color.parseColor("#0F7F14"));
						break;
		case "type2":TenIV.setImageResource(R.drawable.stop_button);
						tv2.setTextColor(Color.parseColor("#0F7F14"));
						break;
		case "type3":SixteenIV.setImageResource(R.drawable.stop_button);
						tv3.setTextColor(Color.parseColor("#0F7F14"));
						break;
		case "type4":TweentyFiveIV.setImageResource(R.drawable.stop_button);
						tv4.setTextColor(Color.parseColor("#0F7F14"));
						break;
		case "type5":ThirtyFiveIV.setImageResource(R.drawable.stop_button);
						tv5.setTextColor(Color.parseColor("#0F7F14"));
						break;
		case "type6":PrankIV.setImageResource(R.drawable.stop_button);
						tv6.setTextColor(Color.parseColor("#0F7F14"));
						break;
		case "type7":LowPitchIV.setImageResource(R.drawable.stop_button);
						tv7.setTextColor(Color.parseColor("#0F7F14"));
						break;
		case "type8":HighPitchIV.setImageResource(R.drawable.stop_button);
						tv8.setTextColor(Color.parseColor("#0F7F14"));
						break;
		}

	}


	/**
	 * Stops AudioTrack playback, releases the SoundPool before it and creates a new single-stream
	 * one on each call. After a save it plays the saved copy instead of the original.
	 */
	public void ChangePitch(String type){

		if (at != null) {
			at.stop() ;
		}
		if(sp!=null){
			sp.release();
		}
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// The sample loads asynchronously, so it plays once loaded: rate 0.5 plays at half speed,
		// an octave lower (playback rate 1.0 = normal, range 0.5 to 2.0).
		final float rate = type.equalsIgnoreCase("low") ? .5f : 1.2f;
		sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				stream_id=pool.play(sampleId, 1, 1, 0, 0, rate);
			}
		});
		int sound_id = 0;
       // FileName is the name last confirmed in the save dialog, so pitch playback after a save
       // uses that copy.
       if(saved_file){
		sound_id = sp.load(Environment.getExternalStorageDirectory().getPath()+"/"+"AudioRecorder2"+"/"+FileName+".mp3" , 0);
       }else{
    	   sound_id = sp.load(Environment.getExternalStorageDirectory().getPath()+"/"+"AudioRecorder"+"/myvoice.mp3" , 0);
    	    
       }
		
		// sp.load returns 0 when the sample cannot be loaded, so no value is set and only a toast
		// is shown.
		if(type.equalsIgnoreCase("low")){
			if(sound_id!=0){
			FileValue=10;
			}else{
				ShowToast("Please Try Again.");
			}
	
		}else{
			if(sound_id!=0){
			FileValue=20;
			}else{
				ShowToast("Please Try Again.");
			}
	
		}
	
		}



	public void PlayFile(int  freq_value ){
	
		if(sp!=null){
			
			// This only pauses the pitch stream. stream_id is still 0 if no pitch play has
			// happened yet.
			sp.pause(stream_id);
	     }
		
		// Each call builds a fresh AudioTrack, so the previous one is stopped and released first.
		if (at != null) {
			at.stop() ;
			at.release();
		}
		// FileValue is set before the file is checked, so even a play that fails to read the file
		// changes the code a later save stores.
		FileValue = freq_value;		
		if (program_status==0){
			program_status++;
			
			// The buffer size is computed once for 8000 Hz mono 16-bit and reused for every later
			// track, whatever freq_value is.
			minBufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO,  AudioFormat.ENCODING_PCM_16BIT);
			File file= new File(Environment.getExternalStorageDirectory().getPath()+"/"+"AudioRecorder"+"/myvoice.mp3" );
			DataInputStream dis = null;		
			InputStream is = null;
			try {
				is = new FileInputStream(file);
				BufferedInputStream bis= new BufferedInputStream(is,8000);
				dis= new DataInputStream(bis);

			} catch (FileNotFoundException e1) {
				ShowToast("fILE NOT FOUND:" + e1.getMessage());
				// Nothing was read, so the next play tries the file again.
				program_status=0;
				return;
			}
			int i =0;
			// The array is sized from file.length(). Bytes are then copied one at a time while the
			// stream reports any available. For example, a 37000-byte file holds 18500 16-bit mono
			// samples: it lasts one second at rate 18500 and about 2.2 seconds at 8500.
			music = new byte[(int)file.length()]; 
		
		//move data from file to music[] array...
			try{
				while (dis.available()>0) {
					music[i] = dis.readByte();
					i++;

				}  
			} 
			catch (IOException e) {
				// On an I/O error reading stops. The bytes read so far stay in music, the rest
				// stay zero, and program_status is not reset, so the file is not read again.
				ShowToast("I/O Exception:"+e.getMessage());
			}
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The track is built in stream mode at freq_value samples per second, started, and then
		// fed by play_in_background.
		at = new AudioTrack(AudioManager.STREAM_MUSIC,
				freq_value, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, minBufferSize,
				AudioTrack.MODE_STREAM);  
		
		at.play();
		play_in_background(music);
	}
		

public void ShowToast(String message ){

	Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	
}

		/**
		 * In stream mode, write blocks until all bytes are queued, so it runs off the UI thread.
		 * The task writes into the track the at field held when it was queued, not a newer one.
		 */
		public void play_in_background(final byte[] music_file){

			final AudioTrack track=at;
			AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
				@Override
				protected String  doInBackground(Void... input) {
					track.write(music_file, 0 , music_file.length);
					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					
				}
			};
			
			task.execute();

		}
		
		
		/**
		 * The interstitial is shown at most once per activity instance, and before the dialog. The
		 * name field is prefilled with the label followed directly by a dd-MM-yyyy HH.mm.ss
		 * timestamp.
		 */
		private void RenameFileToSave() {
			
			if(interstitial_has_shown_to_user==false){
				interstitial_has_shown_to_user=true;
				interstitial.show();
			}
			     
		    	final Dialog dialog = new Dialog(Change_To_MaleVoice_Activity.this);
		    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	dialog.setContentView(R.layout.dialog_save_file);
		    	dialog.setCancelable(true);
		    	dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		    	
		    	TextView messageTV=(TextView) dialog.findViewById(R.id.textView5);
		    	TextView saveTV=(TextView) dialog.findViewById(R.id.textView1);
		    	TextView cancelTV=(TextView) dialog.findViewById(R.id.TextView01);
		    	
		    	final EditText input = (EditText) dialog.findViewById(R.id.editText1);
		    	
		  		Typeface type_face = Typeface.createFromAsset(getAssets(),"arial_round_style.otf"); 
		  		Typeface font_face = Typeface.createFromAsset(getAssets(),"arial_round_style2.otf"); 
		  		
		  		messageTV.setTypeface(type_face);
		  		saveTV.setTypeface(font_face);
		  		cancelTV.setTypeface(font_face);
		  		
		  		 Calendar calander = Calendar.getInstance();     
					SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy HH.mm.ss");
					 String datetime = simpledateformat.format(calander.getTime());
					 // The cursor is moved to the end so that typing extends the suggested name.
					 input.setText(typeTV.getText().toString()+datetime);
		  		
					 if (input.getText().length() > 0) {
						    input.setSelection(input.getText().length());
						}
				
					saveTV.setOnClickListener(new View.OnClickListener() { 
						@Override
						public void onClick(View v) {
							
							if (interstitial_has_shown_to_user == false && interstitial != null) {
								  if (interstitial.isLoaded()) {
								      interstitial.show();
								      interstitial_has_shown_to_user = true;
								  }
								}
							
							try {
							
								FileName = input.getText().toString();
								// An empty name saves nothing and only shows a toast; the dialog
								// closes either way.
								if (FileName.length() > 0) {
									SaveFile();
								} else {
									ShowToast("Sorry, File could not save, because you have not enter file name properly.");
									
								}
								dialog.dismiss();
								
							} catch (NumberFormatException obj) {
								Toast.makeText(getApplicationContext(),
										"Error :" + obj.getMessage(), Toast.LENGTH_LONG)
										.show();
							}
							dialog.dismiss();
							
						}
						
					});
					
					cancelTV.setOnClickListener(new View.OnClickListener() { 
						@Override
						public void onClick(View v) {
									dialog.dismiss();	
						}
					});
					
		    	dialog.show();

		    	
		}
				
			
		
		/**
		 * Sets saved_file before copying, so later pitch playback reads AudioRecorder2/<name>.mp3.
		 * A failed copy clears it again and is shown, and nothing is stored.
		 */
		public void SaveFile(){
			   saved_file=true;
			
			   String sourcePath=Environment.getExternalStorageDirectory().getPath()+"/"+"AudioRecorder"+"/myvoice.mp3" ;
			   File source = new File(sourcePath);
			   
			   String destinationPath = Environment.getExternalStorageDirectory().getPath()+"/"+"AudioRecorder2"+"/"+FileName+".mp3";
			   File destination = new File(destinationPath);
			    
			   try {
				FileUtils.copyFile(source, destination);
			} catch (IOException e) {
				e.printStackTrace();
				saved_file=false;
				ShowToast("Sorry, File could not save: "+e.getMessage());
				return;
			}
			
			   // This line is reached only after a successful copy.
			   CallStoreDataClass();
			   
		}
		
	
	public void CallStoreDataClass(){
		
		
		// Records the name with FileValue as text in the database and as an int in SingletonClass,
		// then opens StorePhoneData with Id storedata.
		db.AddFile(FileName, ""+FileValue);
		obj.StoreData(FileName, FileValue);
		
		Intent intnt =new Intent(getBaseContext(),StorePhoneData.class);          // show the store data in sql lite class(database)
		Bundle bndl= new Bundle();
		bndl.putString("Id" , "storedata");
		intnt.putExtras(bndl);
		startActivity(intnt);
		
		
	}
	
	
	
	/**
	 * Each row inflates simplerow anew and sets its TextView01 to itemname at that position; the
	 * view passed in is not reused.
	 */
	public class CustomListAdapter extends ArrayAdapter<String> {

	     private final Activity context;
	     private final String[] itemname;
	     private final Integer[] imgid;

	     public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid) {
	              super(context, R.layout.simplerow, itemname);

	              this.context=context;
	              this.itemname=itemname;
	              this.imgid=imgid;


	     }

	     @Override
	     public View getView(int position, View view, ViewGroup parent) {

	             LayoutInflater inflater=context.getLayoutInflater();
	             View rowView =inflater.inflate(R.layout.simplerow, null,true);

	             TextView txtTitle = (TextView) rowView.findViewById(R.id.TextView01);

	             txtTitle.setText(itemname[position]);


	            return rowView;
	     };
	     
	}
	
	/**
	 * The Stop button stops only the current AudioTrack, not a SoundPool stream, and then
	 * dismisses the dialog.
	 */
	public void show_dialog(){
		
		alertDialog = new AlertDialog.Builder(Change_To_MaleVoice_Activity.this).create();    //AlertDialog Builder class
		alertDialog.setMessage("Your's record voice is playing");
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Stop", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				 at.stop() ;
				dialog.dismiss();	
				}
		});
		alertDialog.show();
		
	}
/**
 * Stops whichever player is running and swallows any exception. It then opens StorePhoneData with
 * Id savedvoicelist and finishes, so pressing back leads to the saved voice list.
 */
@Override
public void onBackPressed() {	
	try {
		if(program_status>0 ){
			at.stop();		
			if(stream_id!=0){
			        sp.stop(stream_id);
			}
		}
	
		if (at != null) {
			at.stop() ;
		}
		
		if(sp!=null){
				sp.stop(stream_id);
		}
     
	}catch (NullPointerException e) {
		
	}catch (Exception e) {
		
		
	}
	Intent intnt =new Intent(getBaseContext(),StorePhoneData.class);          // show the store data in sql lite class(database)
	Bundle bndl= new Bundle();
	bndl.putString("Id" , "savedvoicelist");
	intnt.putExtras(bndl);
	startActivity(intnt);
	finish();
	
}
	
	/**
	 * Unlike onBackPressed, this only finishes. It stops the SoundPool stream only when an
	 * AudioTrack also exists.
	 */
	public void go_back(View v){
	
		
		try {
			
					if(at!=null){
							at.stop();
							if(stream_id!=0){
								sp.stop(stream_id);
							}
					}
			
			}catch (NullPointerException e) {
				
			}catch (Exception e) {
				
				
			}
		
			finish();	
			
		}
	
	
	/**
	 * Shares the original recording through a chooser, never a saved copy, passing it as a file
	 * Uri in EXTRA_STREAM.
	 */
	public void Share_Voice(View v){
		
		        File f= new File(Environment.getExternalStorageDirectory().getPath()+"/"+"AudioRecorder"+"/myvoice.mp3" );
						
				String sharePath = f.getAbsolutePath();
		        	           
		        Intent share = new Intent(Intent.ACTION_SEND);
		        share.setType("audio/mp3*");
		                 
		        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sharePath)));
		        startActivity(Intent.createChooser(share, "Share Sound File"));
		       
		        
	}
	
	
}
