/*
 * Before each test, open reaches the register screen the way a user does, from the login screen's
 * title, and fill supplies the SMS code and nickname. A complete form must finish the screen and
 * leave AccountManager holding a logged-in token with the entered nickname and mobile. An empty
 * nickname must instead toast the nickname hint, move focus to that field and keep the screen
 * open.
 */
package com.galvodor.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galvodor.R;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.LoginActivity;
import com.galvodor.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering from the login screen's title: phone, SMS code and nickname make a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTest {
    /**
     * Set afresh by open before each test, so every test works on its own register screen.
     */
    private RegisterActivity register;

    @Before
    public void open() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tvTopTitle).performClick();
        register = next(login, RegisterActivity.class);
    }

    @Test
    public void registersAndLogsIn() {
        fill("13900000001", "新用户");

        register.findViewById(R.id.btnRegister).performClick();

        // The account is read only once the screen is finishing, because the token checks depend
        // on the registration having completed.
        until(register::isFinishing);
        assertTrue(AccountManager.getInstance().isLoggedIn(register));
        assertEquals("新用户", AccountManager.getInstance().getToken().getNickname());
        assertEquals("13900000001", AccountManager.getInstance().getToken().getMobile());
    }

    @Test
    public void nicknameIsRequired() {
        fill("13900000003", "");

        register.findViewById(R.id.btnRegister).performClick();

        assertEquals(register.getString(R.string.user_login_nickname_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.etNickName).hasFocus());
        assertFalse(register.isFinishing());
    }

    private void fill(String mobile, String nickname) {
        // fill sets only the code and nickname fields; the mobile reaches the screen only through
        // requestCode. Each test uses its own number (…01, …03), so one test's registration cannot
        // clash with the other's.
        String code = requestCode(register, mobile, 2);
        ((EditText) register.findViewById(R.id.etCode)).setText(code);
        ((EditText) register.findViewById(R.id.etNickName)).setText(nickname);
    }
}
