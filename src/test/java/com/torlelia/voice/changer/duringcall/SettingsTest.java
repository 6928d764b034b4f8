/*
 * Robolectric tests for the gender screen, the settings switches, the outgoing-call voice screen,
 * dropping a setting table and the back button of Change_Your_Voice_Activity. Drawables are
 * compared by the resource id they were created from, not by pixels.
 */
package com.torlelia.voice.changer.duringcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * getCreatedFromResId gives the resource id the drawable was loaded from.
     */
    static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * setup() runs create, start and resume before the screen is returned.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void genderScreenOpensFromTheLauncherAndTheChosenGenderPicksTheChanger() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // StartTest shows that the package's launch intent resolves to the splash screen. This
        // case instead lists every launcher entry and keeps the one for FirstScreenActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Intent launch = null;
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (entry.activityInfo.name.equals(FirstScreenActivity.class.getName())) {
                launch = new Intent(launcher).setClassName(app, entry.activityInfo.name);
            }
        }
        // Fails when FirstScreenActivity is not declared as a launcher entry.
        assertNotNull(launch);
        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class, launch).setup().get();
        ImageView genderIV = first.findViewById(R.id.imageView1);
        ImageView profileIV = first.findViewById(R.id.waveImageView);
        // A fresh database holds no gender, and the screen then shows switch_icon_2 with the male
        // icon.
        assertEquals(R.drawable.switch_icon_2, shown(genderIV));
        assertEquals(R.drawable.male_circule_colorer_icon, shown(profileIV));

        // The first tap stores "female" and swaps both icons.
        genderIV.performClick();
        assertEquals("female", first.db.GetGenderType());
        assertEquals(R.drawable.switch_icon_1, shown(genderIV));
        assertEquals(R.drawable.female_circular_colored_icon, shown(profileIV));
        assertEquals("Girl Voice Type selected.\nYou want to create Girl voice tone", ShadowToast.getTextOfLatestToast());

        // A new instance shows switch_icon_1, so the icon comes from the stored gender, not from
        // the earlier instance.
        first = Robolectric.buildActivity(FirstScreenActivity.class, launch).setup().get();
        genderIV = first.findViewById(R.id.imageView1);
        assertEquals(R.drawable.switch_icon_1, shown(genderIV));
        genderIV.performClick();
        assertEquals("male", first.db.GetGenderType());
        assertEquals(R.drawable.switch_icon_2, shown(genderIV));
        assertEquals("You have selected to create Male voice tone", ShadowToast.getTextOfLatestToast());

        first.findViewById(R.id.startTVV).performClick();
        assertEquals(StartRecordingActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // record(null) leaves "male" stored, so stopping the recording opens the male changer.
        assertEquals(Change_To_MaleVoice_Activity.class.getName(), RecordTest.record(null));

        // The same exit dialog as the home screen: TextView01 dismisses it and textView1 finishes
        // the screen.
        first.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.TextView01).performClick();
        assertFalse(dialog.isShowing());
        first.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
        assertTrue(first.isFinishing());
    }

    @Test
    public void settingSwitchesStartOffAndHideTheListWhenOn() {
        SettingActivity settings = open(SettingActivity.class);
        ImageView incomingIV = settings.findViewById(R.id.ImageView03);
        ImageView outgoingIV = settings.findViewById(R.id.ImageView04);
        // Both switches start off while both tables hold "show"; on stands for "dont show".
        assertEquals(R.drawable.switch_off_icon, shown(incomingIV));
        assertEquals(R.drawable.switch_off_icon, shown(outgoingIV));

        // A tap changes only its own table, as the unchanged outgoing status checked below
        // confirms.
        incomingIV.performClick();
        assertEquals("dont show", settings.db.GetIncomingCallTableStatus());
        assertEquals(R.drawable.switch_on_icon, shown(incomingIV));
        assertEquals("Setting changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("show", settings.db.GetOutgoingCallTableStatus());
        incomingIV.performClick();
        assertEquals("show", settings.db.GetIncomingCallTableStatus());
        assertEquals(R.drawable.switch_off_icon, shown(incomingIV));
        // A third tap leaves the switch on, so the reopened screen below must show it on.
        incomingIV.performClick();

        outgoingIV.performClick();
        assertEquals("dont show", settings.db.GetOutgoingCallTableStatus());
        assertEquals(R.drawable.switch_on_icon, shown(outgoingIV));
        outgoingIV.performClick();
        assertEquals("show", settings.db.GetOutgoingCallTableStatus());
        outgoingIV.performClick();

        // Reopening proves that both states are read back from the database.
        settings = open(SettingActivity.class);
        assertEquals(R.drawable.switch_on_icon, shown((ImageView) settings.findViewById(R.id.ImageView03)));
        assertEquals(R.drawable.switch_on_icon, shown((ImageView) settings.findViewById(R.id.ImageView04)));
        settings.go_back(null);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void outgoingCallScreenMarksPlaysAndStoresTheChosenType() {
        // Giving every data source empty media info lets the shadow player prepare and play the
        // raw samples.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Set_Outgoing_Call_Activity call = open(Set_Outgoing_Call_Activity.class);
        // The default type "Young Girl Voice Type", stored by the helper's onCreate, marks rel1
        // red and plays its sample as soon as the screen opens.
        assertEquals(R.drawable.circle_shape_red_color, background(call.rel1));
        assertEquals(R.raw.young_girl_voice_type, shadowOf(call.mediaPlayer).getSourceResId());
        assertTrue(call.mediaPlayer.isPlaying());

        // Choosing rel3 marks it red and the other three white, plays the prank sample, stores
        // "Prank Voice Type" and rewrites the description line.
        call.rel3.performClick();
        assertEquals(R.drawable.circle_shape_red_color, background(call.rel3));
        for (View other : new View[] {call.rel1, call.rel2, call.rel4}) {
            assertEquals(R.drawable.circle_shape_white_color, background(other));
        }
        assertEquals(R.raw.prank_voice_type, shadowOf(call.mediaPlayer).getSourceResId());
        assertTrue(call.mediaPlayer.isPlaying());
        assertEquals("Prank Voice Type", call.db.GetOutogingCallVoiceType());
        assertEquals("• You have selected Prank Voice Type for Out going Call",
                ((TextView) call.findViewById(R.id.TextView02)).getText().toString());

        // The reopened screen marks the stored type, not the default.
        call = open(Set_Outgoing_Call_Activity.class);
        assertEquals(R.drawable.circle_shape_red_color, background(call.rel3));
        // textView2 opens the dialer with an empty tel: URI.
        call.findViewById(R.id.textView2).performClick();
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:", dial.getDataString());
        // go_back stops the sample before finishing.
        call.go_back(null);
        assertFalse(call.mediaPlayer.isPlaying());
        assertTrue(call.isFinishing());
    }

    @Test
    public void droppingASettingEmptiesItsTableDefaultIncluded() {
        MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        assertEquals("Young Girl Voice Type", db.GetOutogingCallVoiceType());
        // Dropping recreates the table empty, so even the value written in onCreate is gone and
        // the getter returns null.
        db.DropOutGoingCallVoiceTypeTable();
        assertNull(db.GetOutogingCallVoiceType());
        db.Update_Outgoing_Call_VoiceType("Robot Girl Voice Type");
        assertEquals("Robot Girl Voice Type", db.GetOutogingCallVoiceType());
        // Closing the helper releases its database connection.
        db.close();
    }

    @Test
    public void changeYourVoiceBackFinishes() {
        Change_Your_Voice_Activity screen = open(Change_Your_Voice_Activity.class);
        // go_back finishes the screen.
        screen.go_back(null);
        assertTrue(screen.isFinishing());
    }
}
