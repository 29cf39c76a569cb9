/*
 * Tests the SMS login screen against the server's seeded account. requestCode returns the code
 * that the tests type in. The tests cover the code button's countdown text, and a login that
 * stores an AccountToken and makes AccountManager report logged in. They also cover a rejected
 * code, a retry after a refused number, and the checks made before any request is sent.
 */
package com.galvodor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** SMS login: the code request with its countdown, the checks, a wrong code, and a login that keeps the account. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {
    private LoginActivity login;

    @Before
    public void open() {
        login = open(LoginActivity.class, null);
    }

    @Test
    public void smsLoginKeepsTheAccount() {
        String code = requestCode(login, SEEDED, 1);
        TextView getCode = login.findViewById(R.id.tvLoginGetCode);
        // The countdown text showing 59 on the code button shows the request went through.
        until(() -> login.getString(R.string.user_login_seconds, "59").equals(getCode.getText().toString()));
        ((EditText) login.findViewById(R.id.etCode)).setText(code);

        login.findViewById(R.id.btnLogin).performClick();

        // Finishing the screen marks the end of the login round trip, and only then is storage
        // read.
        until(login::isFinishing);

        // The saved account must hold the seeded number and the nickname the server returned.
        AccountToken stored = AccountStorage.load(login);
        assertEquals(SEEDED, stored.getMobile());
        assertEquals("家居达人", stored.getNickname());
        assertTrue(AccountManager.getInstance().isLoggedIn(login));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        requestCode(login, SEEDED, 1);
        ((EditText) login.findViewById(R.id.etCode)).setText("000000x");

        // The server rejects this code, and its own message is expected as the toast.
        login.findViewById(R.id.btnLogin).performClick();

        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the screen stays open and no account is kept.
        assertFalse(login.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedIn(login));
    }

    @Test
    public void failedCodeRequestCanBeRetried() {
        TextView getCode = login.findViewById(R.id.tvLoginGetCode);
        ((EditText) login.findViewById(R.id.etAccount)).setText("13700000000");
        getCode.performClick();

        until(() -> "该手机号未注册，请先注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button shows the resend text. A second click is accepted at once
        // and switches it to the sending text.
        assertEquals(login.getString(R.string.user_login_recode), getCode.getText().toString());
        getCode.performClick();
        assertEquals(login.getString(R.string.user_login_codeing), getCode.getText().toString());
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeSending() {
        // With no number typed, the code request is refused on the device with a toast.
        login.findViewById(R.id.tvLoginGetCode).performClick();
        assertEquals(login.getString(R.string.input_phone_isnull_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etAccount)).setText("2380013800");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.input_phone_format_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etAccount)).setText(SEEDED);
        // With a valid number but no code, login asks for the code and moves focus to the code
        // field.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.user_login_code_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.etCode).hasFocus());
    }
}
