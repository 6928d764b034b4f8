/*
 * Lets the user hear a stored voice recording in eight altered voices and save a copy under a
 * chosen name. Six choices send the file's bytes through an AudioTrack whose sample rate sets
 * speed and pitch. Those bytes are read into memory once and written on a background task. The two
 * pitch choices instead load the file into a SoundPool and play it at rate 0.5 or 1.2. Every play
 * and save path records its choice in FileValue, which the save dialog stores with the file name
 * before opening StorePhoneData.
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
import android.view.View.OnClickListener;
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

public class ChangeVoiceActivity extends Activity {

	/**
	 * The track currently playing from PlayFile. Each new play stops and releases the previous one
	 * before replacing it.
	 */
	private AudioTrack at;
	private int minBufferSize;
	/**
	 * Holds the whole recording after the first PlayFile call. Later plays reuse it without
	 * reading the file again.
	 */
	byte [] music;
	private AlertDialog alertDialog;
	ImageView babyIV,TenIV,SixteenIV,TweentyFiveIV,ThirtyFiveIV,PrankIV,LowPitchIV,HighPitchIV;
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
	int program_status = 0; //0 until the recording has been read into memory
	boolean clicked_list_item = false;
	TextView typeTV;
	/**
	 * Once a copy has been saved, ChangePitch loads that copy from AudioRecorder2 instead of the
	 * original recording.
	 */
	private boolean saved_file;
	protected String FileName;
	/**
	 * Value stored with a saved file: the sample rate of the last voice played or saved, or 10 or
	 * 20 for the pitch variants. Stays 11025 until a voice is chosen.
	 */
	int FileValue = 11025;
	private SoundPool sp = null;
	/**
	 * SoundPool stream of the last pitch play, or 0 before any. PlayFile pauses it and the back
	 * paths stop it.
	 */
	private int stream_id = 0;
	SingletonClass obj = SingletonClass.getInstance();
	private boolean pop = true;
	ArrayList<String> voices_lst = new ArrayList<String>();
	
	/**
	 * Built during field initialisation with this activity as its context, before onCreate runs.
	 */
	MySQLiteHelper db = new MySQLiteHelper(this);
	
	/**
	 * Sample rates in Hz for the AudioTrack. A higher rate plays the same bytes faster and higher,
	 * so baby at 18500 runs about 2.47 times as fast as prank at 7500.
	 */
	int baby_freq = 18500;
	int ten_year_freq = 15800;
	int sixteen_year_freq = 14499 ;
	int tweenty_five_year_freq = 13999;
	int thirty_five_year_freq = 13155;
	int orginal_freq = 12522;
	int prank_freq = 7500;
	
	boolean interstitial_has_shown_to_user = false;
	/**
	 * Loaded in onCreate and shown by the first save request of the activity's life.
	 */
	InterstitialAd interstitial = new InterstitialAd(ChangeVoiceActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_voice_new_screen);
		TextView t = (TextView)findViewById(R.id.textView1);
		typeTV = (TextView)findViewById(R.id.textView2);
		// The label stays hidden, but the play and save methods keep writing to it because its
		// text becomes the default name in the save dialog.
		typeTV.setText("No Voice Type selected");
		typeTV.setVisibility(View.GONE);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
        t.setTypeface(typeface);
		tv1 = (TextView)findViewById(R.id.textView3);
        tv2 = (TextView)findViewById(R.id.TextView01);
        tv3 = (TextView)findViewById(R.id.TextView02);
        tv4 = (TextView)findViewById(R.id.TextView03);
        tv5 = (TextView)findViewById(R.id.TextView04);
        tv6 = (TextView)findViewById(R.id.TextView05);
        tv7 = (TextView)findViewById(R.id.TextView06);
        tv8 = (TextView)findViewById(R.id.TextView08);
        tv1.setTypeface(typeface2);
        tv2.setTypeface(typeface2);
        tv3.setTypeface(typeface2);
        
        babyIV = (ImageView)findViewById(R.id.ImageView03);
        TenIV = (ImageView)findViewById(R.id.ImageView06);
        SixteenIV = (ImageView)findViewById(R.id.ImageView09);
        TweentyFiveIV = (ImageView)findViewById(R.id.ImageView12);
        ThirtyFiveIV = (ImageView)findViewById(R.id.ImageView13);
        PrankIV = (ImageView)findViewById(R.id.ImageView16);
        LowPitchIV = (ImageView)findViewById(R.id.ImageView19);
        HighPitchIV = (ImageView)findViewById(R.id.ImageView25);
        
        
        // The ads library is initialised before the banner and the interstitial request their ads.
        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        // ads
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
		interstitial.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdClosed() {
			}
		});
	}
	

	/**
	 * Each play method sets the label and then highlights its own row. The save methods below only
	 * set FileValue and a label, then open the save dialog without playing anything.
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
	public void play_16_year(View v){
		PlayFile(sixteen_year_freq);
		typeTV.setText("16 Years Girl Voice");
    	ChangeImageAndTextColor_on_Play("type3");
	}
	public void play_25_year(View v){
		PlayFile(tweenty_five_year_freq);
		typeTV.setText("25 Years Girl Voice");
		ChangeImageAndTextColor_on_Play("type4");
	}
	public void play_35_year(View v){
		PlayFile(thirty_five_year_freq);
		typeTV.setText("35 Years Girl Voice");
		ChangeImageAndTextColor_on_Play("type5");
	}
	public void play_prank(View v){
		PlayFile(prank_freq);
		typeTV.setText("Prank Voice");
		ChangeImageAndTextColor_on_Play("type6");
	}
	public void play_low_pitch(View v){
		ChangePitch("low");
		typeTV.setText("Low-Pitch Girl Voice");
		ChangeImageAndTextColor_on_Play("type7");
	}
	public void play_high_pitch(View v){
		ChangePitch("high");
		typeTV.setText("High-Pitch Girl Voice");
		ChangeImageAndTextColor_on_Play("type8");
	}
	
	/**
	 * The save labels differ from the play labels, and whichever label is set here becomes the
	 * start of the proposed file name.
	 */
	public void save_baby(View v){
		FileValue = baby_freq;
		typeTV.setText("Little Baby Girl");
		RenameFileToSave();
	}
	public void save_10_year(View v){
		FileValue = ten_year_freq;
		typeTV.setText("10 Years Girl Voice ");
		RenameFileToSave();
	}
	public void save_16_year(View v){
		FileValue = sixteen_year_freq;
		typeTV.setText("18 Years Girl Voice");
		RenameFileToSave();
		
	}
	public void save_25_year(View v){
		FileValue = tweenty_five_year_freq;
		typeTV.setText("Beautiful Girl Voice");
		RenameFileToSave();
		
	}
	public void save_35_year(View v){
		FileValue = thirty_five_year_freq;
		typeTV.setText("Lady Voice");
		RenameFileToSave();
	}
	public void save_prank(View v){
		typeTV.setText("Alien Prank Voice");
		FileValue = prank_freq;
		RenameFileToSave();
	}
	public void save_low_pitch(View v){
		// 10 and 20 take the place of a sample rate for the two SoundPool pitch variants.
		FileValue = 10;
		typeTV.setText("Old Lady Voice");
		RenameFileToSave();
	}
	public void save_high_pitch(View v){
		FileValue = 20;
		typeTV.setText("Robot Girl Voice");
		RenameFileToSave();
	}
	/**
	 * Every icon is reset to play and every label to white before the chosen row gets the stop
	 * icon and green text. An unknown type therefore leaves all rows reset.
	 */
	public void ChangeImageAndTextColor_on_Play(String type){
		
		// This function is call wish we click on play button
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
		case "type1":
			babyIV.setImageResource(R.drawable.stop_button);
			tv1.setTextColor(Color.parseColor("#0F7F14"));
			break;
		case "type2":
			TenIV.setImageResource(R.drawable.stop_button);
			tv2.setTextColor(Color.parseColor("#0F7F14"));
			break;
		case "type3":
			SixteenIV.setImageResource(R.drawable.stop_button);
			tv3.setTextColor(Color.parseColor("#0F7F14"));
			break;
		case "type4":
			TweentyFiveIV.setImageResource(R.drawable.stop_button);
			tv4.setTextColor(Color.parseColor("#0F7F14"));
			break;
		case "type5":
			ThirtyFiveIV.setImageResource(R.drawable.stop_button);
			tv5.setTextColor(Color.parseColor("#0F7F14"));
			break;
		case "type6":
			PrankIV.setImageResource(R.drawable.stop_button);
			tv6.setTextColor(Color.parseColor("#0F7F14"));
			break;
		case "type7":
			LowPitchIV.setImageResource(R.drawable.stop_button);
			tv7.setTextColor(Color.parseColor("#0F7F14"));
			break;
		case "type8":
			HighPitchIV.setImageResource(R.drawable.stop_button);
			tv8.setTextColor(Color.parseColor("#0F7F14"));
			break;
		}
		
	}
	
	public void ChangePitch(String type)
	{
		// Only stopped, not released, so the AudioTrack field still points to the old track after
		// a pitch play.
		if(at != null)
			at.stop();
		// Arguments are max streams 1, stream type 3 (AudioManager.STREAM_MUSIC) and quality 0. A
		// new pool is created on every call, and the one before it is released.
		if(sp != null)
			sp.release();
		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// The sample loads asynchronously, so it plays once loaded. A rate of 0.5 plays one octave
		// down, the lowest rate SoundPool accepts; 1.2 raises the pitch by a fifth of the rate.
		final float rate = type.equalsIgnoreCase("low") ? .5f : 1.2f;
		sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				// Volume 1 on both channels, priority 0, no loop. The returned stream id is kept
				// so later calls can pause or stop it.
				stream_id = pool.play(sampleId, 1, 1, 0, 0, rate);
			}
		});
		int sound_id;
		if(saved_file){
			sound_id = sp.load(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+FileName+".mp3", 0);
		}else{
			sound_id = sp.load(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder/myvoice.mp3", 0);
		}
        
        // FileValue 10 and 20 mark the low and high pitch variants
        if(type.equalsIgnoreCase("low"))
        {
        	// A non-zero sound id counts as a successful load here. Only then is the pitch variant
        	// recorded in FileValue.
        	if(sound_id != 0)
        	{
        		FileValue = 10;
        	}
        	else
        		ShowToast("Please Try Again.");
        }
        else if(sound_id != 0)
        {
        	FileValue = 20;
        }
        else
        	ShowToast("Please Try Again.");
	}
	
	public void PlayFile(int freq_value) {
		// Stops any pitch playback and any earlier track, so only one voice sounds at a time.
		if(sp != null)
			sp.pause(stream_id);
		if(at != null)
		{
			at.stop();
			at.release();
		}
    	
    	// Set before the file is read, so the choice is recorded even if reading fails.
    	FileValue = freq_value;
    	
    	if(program_status == 0)
    	{
    		program_status++;
    		// Computed once for 8000 Hz mono 16-bit and reused as the buffer size for every later
    		// rate.
    		minBufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        	
        	DataInputStream dis = null;
    	    File file = new File(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder/myvoice.mp3");
    	    
    	        InputStream is = null;
    	        try {
    	            is = new FileInputStream(file);
    	            BufferedInputStream bis = new BufferedInputStream(is, 8000);
    	            dis = new DataInputStream(bis);
    	        } catch (FileNotFoundException e1) {
    	        	ShowToast("fILE NOT FOUND:"+e1.getMessage());
    	        	// Nothing was read, so the next play tries the file again.
    	        	program_status = 0;
    	        	return;
    	        } 
    	    

    	    int i=0;
    	    // The array is sized from the file length, and the loop copies one byte at a time
    	    // while the stream reports data available.
    	    music = new byte[(int) file.length()];
    	        try {
    	            while (dis.available() > 0) {
    	                music[i] = dis.readByte();
    	                i++;
    	            }
    	        } catch (IOException e) {
    	            // A read error is only shown. The bytes read so far stay in music, and
    	            // program_status stays 1, so the file is not read again.
    	            ShowToast("I/O Exception:"+e.getMessage());
    	        }

    	        try {
    	            dis.close();
    	        } catch (IOException e) {
    	            e.printStackTrace();
    	        }
    	}
    	
    	// A new track is built on every call. The previous one was stopped and released above, and
    	// the field now points to this one.
    	at = new AudioTrack(AudioManager.STREAM_MUSIC,
                freq_value,
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize,
                AudioTrack.MODE_STREAM);
    	
    	at.play();
    	
    	play_in_background(music);
    
    }
	
	/**
	 * Uses the application context so the toast does not depend on the activity's window.
	 */
	public void ShowToast(String str){
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * The track is captured from the field at call time, so PlayFile must create and start at
	 * before calling this.
	 */
	public void play_in_background(final byte[] music){
		final AudioTrack track = at;
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				// In MODE_STREAM this write blocks until all bytes are queued, which is why it
				// runs on a background task. It writes into the track the field held when the task
				// was queued, even if a newer play has replaced it since.
				track.write(music, 0, music.length);
				return null;
			}
			@Override
			protected void onPostExecute(String result) {
			}
		};
		// Each call starts a separate task, and tasks from earlier plays are not cancelled.
		task.execute();
	}
	
	
	private void RenameFileToSave(){
		// The interstitial is shown on the first save of the activity's life, before the dialog
		// opens, whether or not it has finished loading.
		if(interstitial_has_shown_to_user != true)
        {	
			interstitial_has_shown_to_user = true;
        	interstitial.show();
        }
		final Dialog dialog = new Dialog(ChangeVoiceActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_save_file);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView messageTV = (TextView)dialog.findViewById(R.id.textView5);
		TextView saveTV = (TextView)dialog.findViewById(R.id.textView1);
		TextView cancelTV = (TextView)dialog.findViewById(R.id.TextView01);
		final EditText input = (EditText)dialog.findViewById(R.id.editText1);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
        messageTV.setTypeface(typeface);
        saveTV.setTypeface(typeface2);
        cancelTV.setTypeface(typeface2);
        Calendar calander = Calendar.getInstance();
		SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy HH.mm.ss");
		String datetime = simpledateformat.format(calander.getTime());
        // The default name is the label set by the calling save method plus a timestamp, for
        // example "Lady Voice-05-03-2020 14.07.09". It includes spaces that go into the file path; the
        // time has no colons, which external storage rejects in a file name.
        input.setText(typeTV.getText().toString()+"-"+datetime);
        
        // Puts the cursor at the end of the proposed name so the user can add to it.
        if(input.getText().length() > 0)
        	input.setSelection(input.getText().length());
        
        saveTV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!interstitial_has_shown_to_user)
	            {
	                if(interstitial != null && interstitial.isLoaded())
	                {
	                    interstitial.show();
	                    interstitial_has_shown_to_user = true;
	                }
	            }
				
				try { 
					FileName = input.getText().toString();
					// An empty name skips the copy and the database entry, and the dialog still
					// closes.
					if(FileName.length() > 0){
						SaveFile();
					}else{
						ShowToast("Sorry, File could not save, because you have not enter file name properly.");
					}
					dialog.dismiss();
					
				} catch(NumberFormatException obj) {
					Toast.makeText(getApplicationContext(), "Error :"+obj.getMessage(), Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
			}
		});
        
        cancelTV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
        
		dialog.show();
		
	}

	public void SaveFile(){
		// The flag is set before the copy is attempted. A failed copy clears it again, is shown,
		// and adds no database entry.
		this.saved_file = true;
		
		// Copies the original recording into AudioRecorder2 under the chosen name. That is the
		// path ChangePitch reads once saved_file is true.
		String sourcePath = Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder/myvoice.mp3";
		File source = new File(sourcePath);
		
		String destinationPath = Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+FileName+".mp3";
		File destination = new File(destinationPath);
		try {
			FileUtils.copyFile(source, destination);
		} catch (IOException e) {
			e.printStackTrace();
			this.saved_file = false;
			ShowToast("Sorry, File could not save: "+e.getMessage());
			return;
		}
		// Runs only after a successful copy.
		CallStoreDataClass();
	}
	
	/**
	 * FileValue goes to the database as a string and to the shared singleton as an int. Then
	 * StorePhoneData opens with Id "storedata".
	 */
	public void CallStoreDataClass(){
		db.AddFile(FileName, ""+FileValue);
		obj.StoreData(FileName, FileValue);
		Intent intnt = new Intent(getBaseContext(),StorePhoneData.class);
    	Bundle bndl = new Bundle();
    	bndl.putString("Id", "storedata");
    	intnt.putExtras(bndl);
    	startActivity(intnt);
	}
	
	/**
	 * The Stop button stops only the AudioTrack, not a SoundPool pitch stream.
	 */
	public void show_dialog(){
		alertDialog = new AlertDialog.Builder(ChangeVoiceActivity.this).create();
		alertDialog.setMessage("Your's record voice is playing");
		alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Stop",
		   new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which) {
		    	  at.stop();
		    	  dialog.dismiss();
		    }
		   });
		alertDialog.show();
	}
	
	
	/**
	 * Stops whatever may be playing, and every exception is ignored, so a null track or pool
	 * cannot prevent navigation. It then opens StorePhoneData with Id "savedvoicelist" and closes
	 * this screen.
	 */
	@Override
	public void onBackPressed() {
		try{
    		if(program_status>0){
            	at.stop();
            	if(stream_id != 0){
            		sp.stop(stream_id);
            	}
    		}
    		if(at != null){
    			at.stop();
    		}
    		if(sp != null){
    			sp.stop(stream_id);
    		}
    	}catch(NullPointerException obj){
    		
    	}catch(Exception obj){
    		
    	}
		Intent intnt = new Intent(getBaseContext(),StorePhoneData.class);
    	Bundle bndl = new Bundle();
    	bndl.putString("Id", "savedvoicelist");
    	intnt.putExtras(bndl);
    	startActivity(intnt);
		this.finish();
	}
	/**
	 * Unlike the back key, this only finishes the activity and opens no other screen. The pitch
	 * stream is stopped only when a track also exists.
	 */
	public void go_back(View v){
		
		try{
    		if(at != null ){
            	at.stop();
            	if(stream_id != 0){
            		sp.stop(stream_id);
            	}
    		}
    	}catch(NullPointerException obj){
    		
    	}catch(Exception obj){
    		
    	}
		this.finish();
		
	}
	
	/**
	 * Shares the original recording as a file URI through the system chooser, even after a renamed
	 * copy has been saved.
	 */
	public void Share_Voice(View v){

		File f = new File(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder/myvoice.mp3");
		String sharePath = f.getAbsolutePath();
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("audio/mp3*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sharePath)));
		startActivity(Intent.createChooser(share, "Share Sound File"));
	}
	
	/**
	 * Each getView call inflates a fresh simplerow view and sets only its title from itemname at
	 * that position.
	 */
	public class CustomListAdapter extends ArrayAdapter<String>{

		private final Activity context;
		private final String[] itemname;
		private final Integer[] imgid;
		public CustomListAdapter(Activity context, String[] itemname,Integer[] imgid) {
		    super(context, R.layout.simplerow,itemname);
		    this.context=context;
		    this.itemname=itemname;
		    this.imgid=imgid;
		}
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			 LayoutInflater inflater=context.getLayoutInflater();
		        View rowView=inflater.inflate(R.layout.simplerow, null,true);
		       
		        TextView txtTitle = (TextView) rowView.findViewById(R.id.TextView01);
		        txtTitle.setText(itemname[position]);
		        
		    return rowView;
		}
		
		
	}
}
