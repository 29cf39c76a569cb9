/*
 * Reaches the settings screen the way a user does: it opens MainActivity, clicks the settings
 * entry in the Mine tab's view and takes the activity that click started. It then checks the
 * logout button against the login state. The helpers open, tab, next, logIn and until come from
 * ServerTest.
 */
package com.galvodor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galvodor.R;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountStorage;
import com.galvodor.ui.login.LoginActivity;
import com.galvodor.ui.main.MainActivity;
import com.galvodor.ServerTest;
import com.galvodor.ui.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings, opened from the Mine tab, log the user out after a confirmation; logged out there is no logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTest {

    @Test
    public void logoutAfterConfirmation() {
        // Logging in through the login screen first makes the logout button visible and stores an
        // account.
        logIn(open(LoginActivity.class, null));
        SettingActivity settings = fromMine();

        settings.findViewById(R.id.btnUserExit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The logout finishes the screen asynchronously, so the checks wait for it; after that the
        // account manager reports no login and the stored account has uid 0.
        until(settings::isFinishing);
        assertFalse(AccountManager.getInstance().isLoggedIn(settings));
        assertEquals(0, (int) AccountStorage.load(settings).getUid());
    }

    @Test
    public void noLogoutWhenLoggedOut() {
        assertEquals(View.GONE, fromMine().findViewById(R.id.btnUserExit).getVisibility());
    }

    private SettingActivity fromMine() {
        MainActivity main = open(MainActivity.class, null);
        tab(main, MineFragment.class).getView().findViewById(R.id.layoutTopSetting).performClick();
        return next(main, SettingActivity.class);
    }
}
