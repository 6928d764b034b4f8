/*
 * Tests the saved-voice list: voices are listed in the order saved and played by their value,
 * either as PCM at a sample rate or by pitch through SoundPool. It also covers the StorePhoneData
 * toast after a save and what happens when a call goes off-hook. save() writes a 3000-byte file of
 * zeros plus a database row.
 */
package com.torlelia.voice.changer.duringcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedVoicesTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The name and the application context are the same as the screens use, so rows added here are
     * the rows the screens read.
     */
    final MySQLiteHelper db = new MySQLiteHelper(app);

    /**
     * The file goes under AudioRecorder2 with the .mp3 suffix, the exact path PlayVoice builds
     * from a name.
     */
    File save(String name, String value) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "AudioRecorder2/" + name + ".mp3");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[3000]);
        db.AddFile(name, value);
        return file;
    }

    static ListView list(SavedVoiceList screen) {
        return screen.findViewById(R.id.listView1);
    }

    @Test
    public void listsTheSavedVoicesAndPlaysEachTheWayItWasMade() throws Exception {
        // An empty database gives an empty list.
        assertEquals(0, list(Robolectric.buildActivity(SavedVoiceList.class).setup().get()).getCount());
        save("Lady Voice", "13155");
        File low = save("Old Lady Voice", "10");
        List<Integer> rates = new CopyOnWriteArrayList<>();
        // The listener records the sample rate of each track that receives data. A
        // CopyOnWriteArrayList is used because PlayVoice writes on its own thread.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> rates.add(track.getSampleRate()));

        SavedVoiceList screen = Robolectric.buildActivity(SavedVoiceList.class).setup().get();
        ListView list = list(screen);
        assertEquals(2, list.getCount());
        assertEquals("Lady Voice", list.getItemAtPosition(0));
        assertEquals("Old Lady Voice", list.getItemAtPosition(1));

        // "13155" is neither 10 nor 20, so the zeros are played as PCM at 13155 Hz.
        list.performItemClick(null, 0, 0);
        // Waits up to 200 × 10 ms = 2 s for the background write to reach the track.
        for (int i = 0; i < 200 && rates.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of(13155), rates);
        // The track is kept before the second click because PlayVoice starts with StopPlaying,
        // which releases it and leaves it uninitialized.
        AudioTrack track = screen.at;
        list.performItemClick(null, 1, 1);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        // The value "10" selects SoundPool at rate 0.5, which the shared pitchOf helper reads back
        // for that file.
        assertEquals(0.5f, VoiceChangerTest.pitchOf(screen, low), 0);
    }

    @Test
    public void afterASaveTheListNamesTheVoiceSaved() throws Exception {
        save("Robot Girl Voice", "20");
        // The singleton supplies the name shown in the toast; the row added by save supplies the
        // list item.
        SingletonClass.getInstance().StoreData("Robot Girl Voice", 20);
        Intent stored = new Intent(app, StorePhoneData.class).putExtra("Id", "storedata");
        StorePhoneData screen = Robolectric.buildActivity(StorePhoneData.class, stored).setup().get();
        assertEquals("Your voice is saved as Robot Girl Voice", ShadowToast.getTextOfLatestToast());
        assertEquals("Robot Girl Voice", list(screen).getItemAtPosition(0));

        ShadowToast.reset();
        // With "savedvoicelist" there is no toast, yet the same single voice is listed.
        Intent back = new Intent(app, StorePhoneData.class).putExtra("Id", "savedvoicelist");
        screen = Robolectric.buildActivity(StorePhoneData.class, back).setup().get();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(1, list(screen).getCount());
    }

    /** Sends the phone-state broadcast to the app, then takes the call off-hook. */
    Intent offHook() {
        // The broadcast is addressed to this package so the app's receiver gets it. Idling the
        // main looper runs onReceive before the call state changes.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Going off-hook only after the broadcast has been handled is what should switch the
        // speaker on and set in-call mode.
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        AudioManager audio = app.getSystemService(AudioManager.class);
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        // Returns null when the app started no screen.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void offHookTurnsTheSpeakerOnAndOpensTheListFromTheFirstInstall() {
        Intent opened = offHook();
        assertEquals(SavedVoiceList.class.getName(), opened.getComponent().getClassName());
        // A screen started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("PLEASE TURN ON SPEAKER", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallOpensTheListOnceHoweverManyBroadcastsCameBefore() {
        Intent state = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Two broadcasts arrive before the call goes off-hook, yet exactly one start may follow.
        new IncomingCallReciever().onReceive(app, state);
        new IncomingCallReciever().onReceive(app, state);
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(SavedVoiceList.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offHookOpensNothingOnceSettingsHideTheList() {
        // The first tap on the incoming switch stores "dont show", after which going off-hook must
        // start nothing.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.ImageView03).performClick();
        assertNull(offHook());
    }
}
