/*
 * Tests the splash screen. The @Before method grants phone-state and camera permissions and then
 * opens LoadingActivity, so each test starts with the screen running. Main-looper time is advanced
 * by hand. This checks that the main screen starts after the countdown and not before, and that
 * skip starts it at once with nothing started later.
 */
package com.galvodor.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galvodor.R;
import com.galvodor.ui.main.MainActivity;
import com.galvodor.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash shows the server's splash cover and passes to the main screen on skip or after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest extends ServerTest {
    private LoadingActivity splash;

    @Before
    public void open() {
        // Permissions are granted before the activity is built, so checks made while it opens find
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        splash = open(LoadingActivity.class, null);
    }

    @Test
    public void showsCoverThenMainScreenAfterCountdown() {
        until(() -> splash.findViewById(R.id.rlContent).getVisibility() == View.VISIBLE);
        // At 2.5 s nothing has started yet. Another 0.6 s takes the total past 3 s, when the main
        // screen is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertMainStarted();
    }

    @Test
    public void skipGoesStraightToMainScreen() {
        splash.findViewById(R.id.tvSkip).performClick();

        assertMainStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After skip, a further 4 s must start nothing more, which shows the countdown no longer
        // fires.
        assertNull("countdown cancelled", shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Takes the next started intent, checks that it targets MainActivity, and checks that the
     * splash finishes itself.
     */
    private void assertMainStarted() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
