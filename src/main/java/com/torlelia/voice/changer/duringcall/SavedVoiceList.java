package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * Lists the saved voices and plays the tapped one the way the changer screen made it. During a
 * call, with the speaker on, the other side hears the changed voice.
 */
public class SavedVoiceList extends Activity
{
	ArrayList<String> names=new ArrayList<String>();
	ArrayList<String> values=new ArrayList<String>();
	ListView listView;
	SoundPool sp;
	AudioTrack at;
	MySQLiteHelper db=new MySQLiteHelper(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saved_voice_list);

		TextView titleTV=(TextView) findViewById(R.id.textView1);
		titleTV.setTypeface(Typeface.createFromAsset(getAssets(), "arial_round_style.otf"));

		for(String[] file : db.GetAllFiles())
		{
			names.add(file[0]);
			values.add(file[1]);
		}
		listView=(ListView) findViewById(R.id.listView1);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.simplerow, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				PlayVoice(names.get(position), values.get(position));
			}
		});
	}

	/**
	 * The value is the one the changer screen saved: 10 low pitch and 20 high pitch through
	 * SoundPool, any other a sample rate for the raw PCM bytes.
	 */
	public void PlayVoice(String name, String value)
	{
		StopPlaying();
		String path=Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+name+".mp3";
		if(value.equals("10") || value.equals("20"))
		{
			sp=new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			final float rate=value.equals("10") ? .5f : 1.2f;
			// The sample loads asynchronously, so it plays once loaded.
			sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
			{
				@Override
				public void onLoadComplete(SoundPool pool, int sampleId, int status)
				{
					pool.play(sampleId, 1, 1, 0, 0, rate);
				}
			});
			if(sp.load(path, 0)==0)
			{
				showtoast("Please Try Again.");
			}
			return;
		}
		final byte[] music;
		try {
			music=FileUtils.readFileToByteArray(new File(path));
		} catch (IOException e) {
			showtoast("File not found: "+e.getMessage());
			return;
		}
		int freq_value=Integer.parseInt(value);
		final AudioTrack track=new AudioTrack(AudioManager.STREAM_MUSIC, freq_value, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT,
				AudioTrack.getMinBufferSize(freq_value, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
				AudioTrack.MODE_STREAM);
		at=track;
		track.play();
		// In MODE_STREAM the write blocks until every byte is queued.
		new Thread()
		{
			@Override
			public void run()
			{
				track.write(music, 0, music.length);
			}
		}.start();
	}

	public void StopPlaying()
	{
		if(at!=null)
		{
			at.stop();
			at.release();
			at=null;
		}
		if(sp!=null)
		{
			sp.release();
		}
	}

	public void go_back(View v)
	{
		StopPlaying();
		finish();
	}

	public void showtoast(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
}
