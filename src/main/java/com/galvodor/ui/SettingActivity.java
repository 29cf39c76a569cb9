/*
 * Settings screen linking to profile editing and the About page, with a logout option. initViews
 * wires the buttons and shows the logout button only when AccountManager reports a logged-in user.
 * Profile editing goes through LoginChecker, and both onLoggedIn and onSuccess open
 * UserEditActivity. Logout first asks for confirmation in a dialog, then clears the account and
 * closes the screen.
 */
package com.galvodor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.base.DataBindingActivity;
import com.galvodor.databinding.SettingsBaseBinding;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.LoginChecker;
import com.galvodor.ui.useredit.UserEditActivity;
import com.galvodor.ui.view.ConfirmDialog;

public class SettingActivity extends DataBindingActivity<SettingsBaseBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        binding.layoutTopBack.setOnClickListener(v -> onBackClicked(v));
        binding.btnInfoEdit.setOnClickListener(v -> onUserEditClicked(v));
        binding.btnAbout.setOnClickListener(v -> onAboutClicked(v));
        // Login state is read when the views are set up, and nothing else in this class updates
        // the button's visibility.
        if (AccountManager.getInstance().isLoggedIn(this)) {
            binding.btnUserExit.setVisibility(View.VISIBLE);
            binding.btnUserExit.setOnClickListener(v -> onLogoutClicked(v));
        } else {
            binding.btnUserExit.setVisibility(View.GONE);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onUserEditClicked(View v) {
        LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
            @Override
            public void onLoggedIn() {
                UserEditActivity.start(SettingActivity.this);
            }

            // Cancelling the login check leaves the user on this screen with nothing opened.
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess() {
                // A login completed during the check leads to the same editor as an existing
                // login.
                onLoggedIn();
            }
        });
    }

    private void onAboutClicked(View v) {
        AboutActivity.start(this);
    }

    private void onLogoutClicked(View v) {
        // Logout runs only from the dialog's yes listener; no other dialog action is handled here.
        ConfirmDialog dialog = ConfirmDialog.create(this).setTitleText("确定退出登录吗");
        dialog.setYesListener(new ConfirmDialog.OnYesListener() {
            @Override
            public void onYes() {
                logout();
            }
        });
        dialog.show();
    }

    private void logout() {
        AccountManager.getInstance().logout(this);
        // The screen closes after logout, so the logout button it showed for a logged-in user does
        // not stay on view.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
