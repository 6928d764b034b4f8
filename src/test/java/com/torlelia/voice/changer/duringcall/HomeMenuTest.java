/*
 * Robolectric tests for the home menu screen. Its tiles open their screens, showing the
 * interstitial first when one is loaded. Back opens an exit dialog whose four buttons dismiss,
 * share, rate and quit. Each case uses a fresh screen built by home().
 */
package com.torlelia.voice.changer.duringcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /**
     * setup() runs the screen through create, start and resume. A new instance is built for each
     * case, so every case begins with a loaded ad.
     */
    private FirstScreenActivity_2 home() {
        return Robolectric.buildActivity(FirstScreenActivity_2.class).setup().get();
    }

    @Test
    public void tilesOpenTheirScreensWhenTheInterstitialCloses() {
        // The two arrays are parallel: the tile at index i must start screens[i].
        int[] tiles = {R.id.RelativeLayout03, R.id.RelativeLayout02, R.id.RelativeLayout05};
        Class<?>[] screens = {StartRecordingActivity.class, SavedVoiceList.class, Set_Outgoing_Call_Activity.class};
        for (int i = 0; i < tiles.length; i++) {
            FirstScreenActivity_2 home = home();
            assertTrue(home.interstitial.isLoaded());
            home.findViewById(tiles[i]).performClick();
            // The first click uses up the loaded ad, and the tile's screen has still been started
            // by the time the assertion runs.
            assertFalse(home.interstitial.isLoaded());
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // With no ad loaded, the tile opens its screen directly.
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        FirstScreenActivity_2 home = home();
        // The settings tile opens SettingActivity without spending the ad, which stays loaded.
        home.findViewById(R.id.RelativeLayout09).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.interstitial.isLoaded());
    }

    @Test
    public void backOpensExitDialogWithNoShareRateAndYes() {
        FirstScreenActivity_2 home = home();
        // Each back press shows a new dialog, so getLatestDialog always returns the one just
        // opened.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // TextView01 only closes the dialog; the home screen keeps running.
        dialog.findViewById(R.id.TextView01).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Share and rate both use the store page built from this package's name.
        String link = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView02).performClick();
        // The share intent is wrapped in a chooser, and the ACTION_SEND intent travels inside the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView03).performClick();
        // Rate opens the same page directly with ACTION_VIEW.
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(link, rate.getDataString());

        home.onBackPressed();
        // textView1 is the quit button, so the home screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
        assertTrue(home.isFinishing());
    }
}
