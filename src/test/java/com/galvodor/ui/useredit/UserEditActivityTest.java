/*
 * Before each test, the setup logs in through the login screen, opens MainActivity, taps the user
 * header of the Mine tab and takes the UserEditActivity it starts. Tests edit fields and press
 * save. A finishing screen marks the save as done, and AccountManager's token is then read to see
 * what was stored. The avatar test drives the gallery pick and the crop through Robolectric's
 * shadow activity, writing the cropped file itself before answering the crop. A refused save must
 * show the server's message and keep the screen open.
 */
package com.galvodor.ui.useredit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;
import com.galvodor.ui.login.LoginActivity;
import com.galvodor.ui.main.MainActivity;
import com.galvodor.ServerTest;
import com.galvodor.ui.mine.MineFragment;
import com.galvodor.ui.register.RegisterActivity;
import com.galvodor.ui.view.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Profile edit, opened from the Mine header: shows the account, saves changes, shows a refused save. */
@RunWith(RobolectricTestRunner.class)
public class UserEditActivityTest extends ServerTest {
    /**
     * Set by open and replaced in unsetGenderStaysUnsetOnSave, which opens a second edit screen
     * for its new account; the text helper always reads from the current one.
     */
    private UserEditActivity edit;

    @Before
    public void open() {
        logIn(open(LoginActivity.class, null));
        MainActivity main = open(MainActivity.class, null);
        tab(main, MineFragment.class).getView().findViewById(R.id.llUser).performClick();
        edit = next(main, UserEditActivity.class);
    }

    @Test
    public void savesTheProfile() {
        // These values are the logged-in account's profile, shown before anything is changed.
        assertEquals("家居达人", text(R.id.et_nickname).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_man)).isChecked());
        assertEquals("1990-05-01", ((TextView) edit.findViewById(R.id.et_birth)).getText().toString());
        text(R.id.et_nickname).setText("新昵称");
        ((RadioButton) edit.findViewById(R.id.rb_woman)).setChecked(true);
        text(R.id.et_signature).setText("新签名");

        edit.findViewById(R.id.btnSave).performClick();

        until(edit::isFinishing);
        AccountToken saved = AccountManager.getInstance().getToken();
        assertEquals("新昵称", saved.getNickname());
        assertEquals("2", saved.getSex());
        assertEquals("新签名", saved.getSign());
        // The birthday is never touched, and it must survive the save unchanged.
        assertEquals("1990-05-01", saved.getBirthday());
    }

    /** A new account has no gender; saving the profile untouched keeps it unset. */
    @Test
    public void unsetGenderStaysUnsetOnSave() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tvTopTitle).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        ShadowToast.reset();
        ((EditText) register.findViewById(R.id.etCode)).setText(requestCode(register, "13900000011", 2));
        ((EditText) register.findViewById(R.id.etNickName)).setText("新用户");
        register.findViewById(R.id.btnRegister).performClick();
        until(register::isFinishing);
        // The new account is now the logged-in one, so this edit screen opens on its profile.
        MainActivity main = open(MainActivity.class, null);
        tab(main, MineFragment.class).getView().findViewById(R.id.llUser).performClick();
        edit = next(main, UserEditActivity.class);

        edit.findViewById(R.id.btnSave).performClick();

        until(edit::isFinishing);
        // No radio button is touched, and the stored sex must be "0", which is neither button's
        // saved value ("2" for woman here).
        assertEquals("0", AccountManager.getInstance().getToken().getSex());
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndSaved() throws Exception {
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.user_face).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_from_gallery).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Answering the gallery request with a content uri must make the screen start the crop
        // next.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The bytes are written to the path the crop was told to output to, so a file exists when
        // the crop result arrives.
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{1, 2, 3});

        // The crop result carries no data, so the screen has to rely on the output it named in
        // EXTRA_OUTPUT.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        // A LoadingDialog right after the crop shows the upload has started; save is pressed only
        // once that dialog is no longer showing.
        assertTrue("uploading", ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        edit.findViewById(R.id.btnSave).performClick();

        until(edit::isFinishing);
        // The avatar must end in "/pic/" followed by digits, for example ".../pic/42".
        assertTrue(AccountManager.getInstance().getToken().getAvatar().matches(".*/pic/\\d+"));
    }

    @Test
    public void refusedSaveShowsServerMessage() {
        // The nickname is a single space, not empty, and the toast awaited is the refusal text
        // sent back.
        text(R.id.et_nickname).setText(" ");

        edit.findViewById(R.id.btnSave).performClick();

        until(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    /**
     * findViewById is generic, so the EditText return type is inferred; a view of another type
     * would throw ClassCastException at the call.
     */
    private EditText text(int id) {
        return edit.findViewById(id);
    }
}
