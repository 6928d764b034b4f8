/*
 * Drives StartRecordingActivity end to end with a fake microphone. It checks that the file holds
 * exactly the bytes the microphone delivered and which changer opens for the stored gender.
 */
package com.torlelia.voice.changer.duringcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /** Records through the screen, with a microphone that hears 7s, and returns the screen it opened. */
    static String record(String gender) throws Exception {
        // Each fake read fills 64 bytes with the value 7 and reports 64. A correct file is
        // therefore all 7s, with a length that is a multiple of 64.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + 64, (byte) 7);
                try {
                    Thread.sleep(2); // as a microphone delivers
                } catch (InterruptedException e) {
                }
                return 64;
            }
        });
        StartRecordingActivity screen = Robolectric.buildActivity(StartRecordingActivity.class).setup().get();
        // A null gender keeps whatever the database already holds. StopRecording reads the gender
        // only when it runs, so writing it after setup still counts.
        if (gender != null) {
            screen.db.UpdateGenerType(gender);
        }
        View record = screen.findViewById(R.id.startTVV);
        File voice = new File(Environment.getExternalStorageDirectory(), "AudioRecorder/myvoice.mp3");
        record.performClick();
        // Polling until at least one chunk reaches the file means the stop follows real data, not
        // an empty recording.
        while (voice.length() < 64) {
            Thread.sleep(10);
        }
        record.performClick();
        assertTrue(screen.isFinishing());
        byte[] samples = Files.readAllBytes(voice.toPath());
        // Whole chunks only: the thread writes all of each read, and the join waits for the close.
        assertEquals(0, samples.length % 64);
        for (byte sample : samples) {
            assertEquals(7, sample);
        }
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void recordingOpensTheChangerForTheStoredGender() throws Exception {
        // The order matters. The first call sees no stored gender and opens the female changer;
        // the second stores "male" first.
        assertEquals(ChangeVoiceActivity.class.getName(), record(null));
        assertEquals(Change_To_MaleVoice_Activity.class.getName(), record("male"));
    }
}
