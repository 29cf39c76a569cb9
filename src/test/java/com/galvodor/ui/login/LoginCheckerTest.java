package com.galvodor.ui.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galvodor.R;
import com.galvodor.ui.main.MainActivity;
import com.galvodor.ServerTest;
import com.galvodor.ui.mine.MineFragment;
import com.galvodor.ui.mycollection.MyCollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A personal action asks a logged-out user to log in first, and goes on only once they have. */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckerTest extends ServerTest {
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void open() {
        main = open(MainActivity.class, null);
        mine = tab(main, MineFragment.class);
    }

    @Test
    public void actionGoesOnAfterLogin() {
        // The gate leads through the assist screen to the login screen.
        LoginActivity login = gate();

        logIn(login);

        // After login, the action that was held back runs: main starts the collection screen.
        next(main, MyCollectionActivity.class);
    }

    @Test
    public void cancelledLoginDropsTheAction() {
        LoginActivity login = gate();

        // Going back from login cancels it, and main then starts nothing.
        login.onBackPressed();

        assertTrue(login.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Taps "my collection" while logged out: the gate's assist screen opens the login screen. */
    private LoginActivity gate() {
        // There is no login in this test, so the tap meets the gate.
        mine.getView().findViewById(R.id.btnMyFavorite).performClick();
        AssistActivity assist = next(main, AssistActivity.class);
        return next(assist, LoginActivity.class);
    }
}
