/*
 * Registration screen. It reads the phone, code and nickname from the binding, checks them in that
 * order through RegisterPresenter, and focuses the first field that fails. onClick routes the code
 * button, the register button, the header's back and title, and the WeChat button to presenter
 * actions. The presenter in turn drives the code button's label and look through showCountdownText
 * and setButtonEnabled.
 */
package com.galvodor.ui.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.HeadLoginRegisterBinding;
import com.galvodor.databinding.RegisterBinding;
import com.galvodor.util.PhoneUtils;
import com.galvodor.util.StringUtils;

// 注册
public class RegisterActivity extends MVPActivity implements RegisterContract.RegisterView {

    public static void start(Context context) {
        Intent in = new Intent(context, RegisterActivity.class);
        context.startActivity(in);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return appComponent.getPresenterComponent().createRegister();
    }

    @Override
    protected void initViews() {
        ((RegisterBinding)binding).setModel((RegisterPresenter)presenter);
        HeadLoginRegisterBinding headLoginRegisterBinding = ((RegisterBinding)binding).headBar;
        headLoginRegisterBinding.setHandler(presenter);
        // The shared login/register header layout is reused here and titled for registration.
        headLoginRegisterBinding.label.setText(R.string.title_register);
    }

    @Override
    public void showCountdownText(String text) {
        ((RegisterBinding)binding).tvLoginGetCode.setText(StringUtils.trimOrEmpty(text));
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        ((RegisterBinding)binding).tvLoginGetCode.setTextColor(enabled?getResources().getColor(R.color.color_text_ececec):getResources().getColor(R.color.color_text_1d1d1d));
        ((RegisterBinding)binding).tvLoginGetCode.setBackgroundResource(enabled? R.drawable.selector_login_btn:R.drawable.selector_gray_btn);
    }

    @Override
    public void onClick(View v) {
        // The base class's handler runs first, then the view id picks the action. Any other id
        // does nothing more.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutTopBack:
                ((RegisterPresenter)presenter).goBack();
                break;
            case R.id.tvLoginGetCode:
                // 获取验证码
                requestCode();
                break;
            case R.id.btnRegister:
                submitRegister();
                break;
            case R.id.tvTopTitle:
                // 去登录
                ((RegisterPresenter)presenter).goToLogin();
                break;
            case R.id.btnWechatRegister:
                ((RegisterPresenter)presenter).loginWithWechat();
                break;
        }
    }

    private void requestCode() {
        // The phone text is trimmed. An invalid number keeps focus on the phone field and sends
        // nothing.
        String phone = StringUtils.trimOrEmpty(((RegisterBinding)binding).etAccount.getText().toString());
        if (!((RegisterPresenter)presenter).checkPhone(phone)) {
            PhoneUtils.focusEditText(((RegisterBinding)binding).etAccount);
            return;
        }
        // Focus moves to the code field before the request, so the user can type the code while
        // the SMS is on its way. The presenter checks the phone again and ignores the call while a
        // send or countdown is running.
        PhoneUtils.focusEditText(((RegisterBinding)binding).etCode);
        ((RegisterPresenter)presenter).requestCode(phone);
    }

    private void submitRegister() {
        String phone = StringUtils.trimOrEmpty(((RegisterBinding)binding).etAccount.getText().toString());
        String code = StringUtils.trimOrEmpty(((RegisterBinding)binding).etCode.getText().toString());
        String nickname = StringUtils.trimOrEmpty(((RegisterBinding)binding).etNickName.getText().toString());
        // The checks run phone, then code, then nickname. The first failure focuses its field and
        // stops, so each tap flags only one problem. register repeats the same checks before it
        // calls the API.
        if (!((RegisterPresenter)presenter).checkPhone(phone)) {
            PhoneUtils.focusEditText(((RegisterBinding)binding).etAccount);
            return;
        }
        if (!((RegisterPresenter)presenter).checkCode(code)) {
            PhoneUtils.focusEditText(((RegisterBinding)binding).etCode);
            return;
        }
        if (!((RegisterPresenter)presenter).checkNickname(nickname)) {
            PhoneUtils.focusEditText(((RegisterBinding)binding).etNickName);
            return;
        }
        ((RegisterPresenter)presenter).register(phone, code, nickname);
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, the presenter cancels the pending login through
        // AccountManager.
        super.onBackPressed();
        ((RegisterPresenter)presenter).goBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
