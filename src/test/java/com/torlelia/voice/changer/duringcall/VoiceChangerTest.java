/*
 * Robolectric tests that drive the female and male voice-changing screens against a fake recording
 * in external storage. Before each test a 4000-byte file is written and an AudioTrack listener
 * logs each write's sample rate and length into played. Streamed voices are checked through
 * rateOf, which waits for that log. Pitch-shifted voices are checked through pitchOf, which
 * reaches the screen's private SoundPool by reflection. assertMarked checks which row is
 * highlighted after each tap, and further tests cover a missing recording, the save dialog,
 * sharing and back navigation.
 */
package com.torlelia.voice.changer.duringcall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceChangerTest {
    /**
     * Text colour of the row currently playing; assertMarked expects every other row's label to be
     * white.
     */
    static final int GREEN = Color.parseColor("#0F7F14");
    final File storage = Environment.getExternalStorageDirectory();
    final File recording = new File(storage, "AudioRecorder/myvoice.mp3");
    /**
     * rateOf asserts that one AudioTrack write carries exactly this many bytes, so the whole file
     * must be written in a single call.
     */
    final byte[] samples = new byte[4000];
    /**
     * Copy-on-write because the listener can add entries from another thread while rateOf polls
     * and reads from the test thread.
     */
    final List<int[]> played = new CopyOnWriteArrayList<>();

    @Before
    public void recordAndListen() throws Exception {
        recording.getParentFile().mkdirs();
        // One non-zero byte lets assertArrayEquals on a saved copy show that the content was
        // copied, not just the length.
        samples[1] = 42;
        Files.write(recording.toPath(), samples);
        // Each write appends {sampleRate, byteCount}; rateOf reads index 0 as the rate and index 1
        // as the length.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(new int[] {track.getSampleRate(), data.length}));
    }

    /** Plays through the AudioTrack and returns its rate, once every byte of the recording is written. */
    int rateOf(Runnable play) throws Exception {
        // Cleared first so that get(0) belongs to this play and not to an earlier one.
        played.clear();
        play.run();
        // Polls for up to 200 × 10 ms, about two seconds; if nothing arrives, get(0) throws and
        // the test fails.
        for (int i = 0; i < 200 && played.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(samples.length, played.get(0)[1]);
        return played.get(0)[0];
    }

    /** The rate the screen's own pool played the file at, which it may do only once the file has loaded. */
    static float pitchOf(Activity screen, File file) throws Exception {
        // Relies on the activity keeping its pool in a field named sp; renaming that field breaks
        // every pitch check.
        Field sp = screen.getClass().getDeclaredField("sp");
        sp.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) sp.get(screen));
        // Asserts the screen starts playback only from the load callback and never before the file
        // has loaded.
        assertFalse(pool.wasPathPlayed(file.getPath()));
        // Reporting a successful load fires the screen's listener, which plays the file; the first
        // recorded playback gives the rate.
        pool.notifyPathLoaded(file.getPath(), true);
        return pool.getPathPlaybacks(file.getPath()).get(0).rate;
    }

    static void assertMarked(ImageView[] icons, TextView[] labels, int row) {
        for (int i = 0; i < icons.length; i++) {
            // With row 5, only PrankIV shows stop_button and tv6 turns green, while the other
            // seven rows show play_button in white.
            assertEquals(i == row ? R.drawable.stop_button : R.drawable.play_button, shadowOf(icons[i].getDrawable()).getCreatedFromResId());
            assertEquals(i == row ? GREEN : Color.WHITE, labels[i].getCurrentTextColor());
        }
    }

    @Test
    public void eachVoicePlaysAtItsRateAndMarksItsRow() throws Exception {
        ChangeVoiceActivity girl = Robolectric.buildActivity(ChangeVoiceActivity.class).setup().get();
        ImageView[] icons = {girl.babyIV, girl.TenIV, girl.SixteenIV, girl.TweentyFiveIV, girl.ThirtyFiveIV, girl.PrankIV, girl.LowPitchIV, girl.HighPitchIV};
        TextView[] labels = {girl.tv1, girl.tv2, girl.tv3, girl.tv4, girl.tv5, girl.tv6, girl.tv7, girl.tv8};
        // The array order matches the row index, so play_baby marks row 0 and play_prank marks row
        // 5.
        assertEquals(18500, rateOf(() -> girl.play_baby(null)));
        assertMarked(icons, labels, 0);
        assertEquals(7500, rateOf(() -> girl.play_prank(null)));
        assertMarked(icons, labels, 5);
        // Low and high pitch go through the SoundPool at rates 0.5 and 1.2 instead of through an
        // AudioTrack.
        girl.play_low_pitch(null);
        assertEquals(0.5f, pitchOf(girl, recording), 0);
        assertMarked(icons, labels, 6);
        girl.play_high_pitch(null);
        assertEquals(1.2f, pitchOf(girl, recording), 0);
        assertMarked(icons, labels, 7);
    }

    @Test
    public void maleVoicesMarkTheRowPlayed() throws Exception {
        Change_To_MaleVoice_Activity male = Robolectric.buildActivity(Change_To_MaleVoice_Activity.class).setup().get();
        ImageView[] icons = {male.babyIV, male.TenIV, male.SixteenIV, male.TweentyFiveIV, male.ThirtyFiveIV, male.PrankIV, male.LowPitchIV, male.HighPitchIV};
        TextView[] labels = {male.tv1, male.tv2, male.tv3, male.tv4, male.tv5, male.tv6, male.tv7, male.tv8};
        // The male screen streams at lower rates than the female baby voice: 14499 for sixteen
        // years and 13999 for twenty-five.
        assertEquals(14499, rateOf(() -> male.play_16_year(null)));
        assertMarked(icons, labels, 2);
        assertEquals(13999, rateOf(() -> male.play_25_year(null)));
        assertMarked(icons, labels, 3);
        assertEquals(8500, rateOf(() -> male.play_prank(null)));
        assertMarked(icons, labels, 5);
        male.play_low_pitch(null);
        assertEquals(0.5f, pitchOf(male, recording), 0);
    }

    /** With no recording, play and save each say so, nothing is stored, and play works once it is there. */
    void missingRecording(Activity screen, Runnable play, Runnable save, MySQLiteHelper db) throws Exception {
        // Deleting the file sends both play and save down their file-not-found paths.
        recording.delete();
        play.run();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("fILE NOT FOUND:"));
        save.run();
        // textView1 is the dialog's confirm button, the same one the save test clicks.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry, File could not save: "));
        assertTrue(db.GetAllFiles().isEmpty());
        // A failed save must not open the saved-voices list.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Files.write(recording.toPath(), samples);
        // Rewriting the file shows the same screen plays again without being recreated.
        assertEquals(18500, rateOf(play));
    }

    @Test
    public void aMissingRecordingIsToldAndNeitherPlayedNorSaved() throws Exception {
        ChangeVoiceActivity girl = Robolectric.buildActivity(ChangeVoiceActivity.class).setup().get();
        missingRecording(girl, () -> girl.play_baby(null), () -> girl.save_baby(null), girl.db);
        Change_To_MaleVoice_Activity male = Robolectric.buildActivity(Change_To_MaleVoice_Activity.class).setup().get();
        missingRecording(male, () -> male.play_baby(null), () -> male.save_baby(null), male.db);
    }

    @Test
    public void aVoiceTappedBeforeTheLastIsWrittenIsTheOnlyOneHeard() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        ChangeVoiceActivity girl = Robolectric.buildActivity(ChangeVoiceActivity.class).setup().get();
        girl.play_baby(null);
        girl.play_prank(null);
        Change_To_MaleVoice_Activity male = Robolectric.buildActivity(Change_To_MaleVoice_Activity.class).setup().get();
        male.play_baby(null);
        male.play_prank(null);
        queued.forEach(Runnable::run);
        // Only each screen's later tap (prank) is heard; the queued baby task finds it was
        // superseded and writes nothing, and the girl screen's task runs before the male one.
        assertEquals(List.of(7500, 8500), played.stream().map(p -> p[0]).collect(Collectors.toList()));
    }

    @Test
    public void saveCopiesTheRecordingStoresItAndShowsTheList() throws Exception {
        ChangeVoiceActivity girl = Robolectric.buildActivity(ChangeVoiceActivity.class).setup().get();
        girl.save_baby(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String name = ((EditText) dialog.findViewById(R.id.editText1)).getText().toString();
        // The default name is the voice label, then a dd-dd-dddd date, then a dd.dd.dd time.
        assertTrue(name, name.matches("Little Baby Girl-\\d\\d-\\d\\d-\\d{4} \\d\\d\\.\\d\\d\\.\\d\\d"));
        dialog.findViewById(R.id.textView1).performClick();

        // The copy lands in AudioRecorder2 under the confirmed name plus .mp3.
        File saved = new File(storage, "AudioRecorder2/" + name + ".mp3");
        assertArrayEquals(samples, Files.readAllBytes(saved.toPath()));
        // The database row stores the name and the playback rate as a string.
        assertArrayEquals(new String[] {name, "18500"}, girl.db.GetAllFiles().get(0));
        Intent list = shadowOf(girl).getNextStartedActivity();
        assertEquals(StorePhoneData.class.getName(), list.getComponent().getClassName());
        assertEquals("storedata", list.getStringExtra("Id"));
        girl.play_low_pitch(null);
        // After a save, pitch playback loads the saved copy and not the original recording.
        assertEquals(0.5f, pitchOf(girl, saved), 0);

        girl.save_prank(null);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText1)).setText("");
        dialog.findViewById(R.id.textView1).performClick();
        assertEquals("Sorry, File could not save, because you have not enter file name properly.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, girl.db.GetAllFiles().size());

        girl.save_high_pitch(null);
        dialog = ShadowDialog.getLatestDialog();
        // TextView01 cancels: the dialog closes and nothing new is stored.
        dialog.findViewById(R.id.TextView01).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, girl.db.GetAllFiles().size());
    }

    @Test
    public void shareSendsTheRecording() {
        ChangeVoiceActivity girl = Robolectric.buildActivity(ChangeVoiceActivity.class).setup().get();
        girl.Share_Voice(null);
        // The send intent is wrapped in a chooser, so it is read back from EXTRA_INTENT.
        Intent share = shadowOf(girl).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(recording), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backShowsTheSavedVoicesAndGoBackFinishes() {
        ChangeVoiceActivity girl = Robolectric.buildActivity(ChangeVoiceActivity.class).setup().get();
        // Back opens the list with Id savedvoicelist and finishes; go_back only finishes.
        girl.onBackPressed();
        Intent list = shadowOf(girl).getNextStartedActivity();
        assertEquals(StorePhoneData.class.getName(), list.getComponent().getClassName());
        assertEquals("savedvoicelist", list.getStringExtra("Id"));
        assertTrue(girl.isFinishing());

        girl = Robolectric.buildActivity(ChangeVoiceActivity.class).setup().get();
        girl.go_back(null);
        assertTrue(girl.isFinishing());
    }
}
