/*
 * Checks app start: the package's launch intent resolves to SplashScreenActivity, which sets its
 * fonts and later starts FirstScreenActivity_2 and finishes.
 */
package com.torlelia.voice.changer.duringcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashThenOpensHomeMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Both title views have a typeface after setup.
        assertNotNull(((TextView) splash.findViewById(R.id.textView4)).getTypeface());
        assertNotNull(((TextView) splash.findViewById(R.id.textView1)).getTypeface());

        Intent next = null;
        // The next screen is started some time after setup, so the test polls up to 100 × 100 ms =
        // 10 s for it.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(FirstScreenActivity_2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
