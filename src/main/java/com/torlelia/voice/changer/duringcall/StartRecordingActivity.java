/*
 * Records the microphone into AudioRecorder/myvoice.mp3 on a background thread and, when stopped,
 * opens a voice-changer screen. One view toggles between StartRecording and StopRecording. The
 * volatile isRecording flag is shared between the UI thread and the writer thread. StartRecording
 * opens the file, starts the AudioRecord and spawns a thread that appends every read to the file
 * until the flag clears. StopRecording clears the flag, joins that thread so the file is closed,
 * releases the recorder, chooses the changer from the stored gender and finishes. StopRecording
 * relies on the recorder and thread that a successful StartRecording created.
 */
package com.torlelia.voice.changer.duringcall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the voice that the changer screens play. The file AudioRecorder/myvoice.mp3 holds raw
 * 16-bit mono PCM at 11025 Hz, whatever its name says: the changers write those bytes straight to
 * an AudioTrack.
 */
public class StartRecordingActivity extends Activity
{
	/**
	 * The file has no header, so these three constants are the only record of its format; a reader
	 * has to assume the same rate, channel count and encoding.
	 */
	private static final int RECORDER_SAMPLE_RATE=11025;
	private static final int RECORDER_CHANNELS=AudioFormat.CHANNEL_IN_MONO;
	private static final int RECORDER_AUDIO_ENCODING=AudioFormat.ENCODING_PCM_16BIT;

	AudioRecord recorder;
	Thread recordingThread;
	/**
	 * The UI thread writes this flag and the recording thread reads it; volatile lets the loop see
	 * the change to false, so the loop can end.
	 */
	volatile boolean isRecording=false;
	TextView statusTV, recordTV;
	/**
	 * SQLiteOpenHelper opens its database lazily, so building it at field time, before onCreate,
	 * only keeps the context; the database is opened at the first query.
	 */
	MySQLiteHelper db=new MySQLiteHelper(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_recording_activity);

		TextView titleTV=(TextView) findViewById(R.id.textView1);
		statusTV=(TextView) findViewById(R.id.textView2);
		recordTV=(TextView) findViewById(R.id.startTVV);
		Typeface typeface_btn=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
		Typeface typeface_sentence=Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
		titleTV.setTypeface(typeface_btn);
		statusTV.setTypeface(typeface_sentence);
		recordTV.setTypeface(typeface_btn);

		recordTV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// The same view starts and stops recording. isRecording becomes true only after
				// the recorder and thread exist, so a stop always has both to work on.
				if(isRecording)
				{
					StopRecording();
				}
				else
				{
					StartRecording();
				}
			}
		});
	}

	public void StartRecording()
	{
		// mkdirs also returns false when the folder already exists, so its result is ignored; a
		// real failure shows up when the stream is opened below.
		File folder=new File(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder");
		folder.mkdirs();
		final FileOutputStream os;
		try {
			// Opening the stream truncates any earlier file, so each recording replaces the
			// previous one.
			os=new FileOutputStream(new File(folder, "myvoice.mp3"));
		} catch (FileNotFoundException e) {
			showtoast("File could not be made: "+e.getMessage());
			return;
		}
		// The minimum size serves both as the recorder's internal buffer and as the chunk size of
		// each read in the thread.
		final int bufferSize=AudioRecord.getMinBufferSize(RECORDER_SAMPLE_RATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);
		recorder=new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDER_SAMPLE_RATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, bufferSize);
		recorder.startRecording();
		isRecording=true;
		// The samples are written off the UI thread until StopRecording clears isRecording.
		recordingThread=new Thread()
		{
			@Override
			public void run()
			{
				byte[] data=new byte[bufferSize];
				try {
					while(isRecording)
					{
						// read returns a byte count or a negative error code; only positive counts
						// are written, and a zero or error read is skipped while the loop keeps
						// polling.
						int read=recorder.read(data, 0, data.length);
						if(read>0)
						{
							os.write(data, 0, read);
						}
					}
					// The stream belongs to this thread and is closed only after the loop exits,
					// so the file is complete once the thread has ended.
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		recordingThread.start();
		// The label changes so that the next tap reads as Stop.
		recordTV.setText("Stop");
		statusTV.setText("Recording... tap Stop when you are done");
	}

	/**
	 * Waits for the file to be closed, then opens the changer for the stored gender: male voices
	 * only when "male" was chosen on FirstScreenActivity.
	 */
	public void StopRecording()
	{
		// After the flag clears, the loop ends when the current read returns. The join waits for
		// os.close, so the changer never opens a half-written file.
		isRecording=false;
		try {
			recordingThread.join();
		} catch (InterruptedException e) {
		}
		// The recorder is stopped only after the join, so the thread never reads from a stopped or
		// released recorder.
		recorder.stop();
		recorder.release();
		recorder=null;

		// The concatenation turns a null gender into "null", so nothing stored selects
		// ChangeVoiceActivity. Matching ignores case, so "Male" and "male" both open
		// Change_To_MaleVoice_Activity.
		Class<?> changer=(""+db.GetGenderType()).equalsIgnoreCase("male") ? Change_To_MaleVoice_Activity.class : ChangeVoiceActivity.class;
		startActivity(new Intent(getApplicationContext(), changer));
		// Finishing here means the back key in the changer does not return to this screen.
		finish();
	}

	public void showtoast(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
}
