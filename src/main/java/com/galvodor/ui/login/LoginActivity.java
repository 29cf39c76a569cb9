/*
 * Login screen for a phone number plus an SMS code. It binds the LoginPresenter to the layout and
 * to the shared header, and checks input locally before each request, moving focus to whichever
 * field failed. The presenter drives the get-code button's text and look during the resend
 * countdown. Back, the header back control, the title and the social login button all go to the
 * presenter, and cancelling posts a cancelled result that ends the waiting login flow.
 */
package com.galvodor.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.HeadLoginRegisterBinding;
import com.galvodor.databinding.LoginBinding;
import com.galvodor.util.PhoneUtils;
import com.galvodor.util.StringUtils;

public class LoginActivity extends MVPActivity implements LoginContract.LoginView {

    /**
     * AssistActivity uses this to open the screen after it has taken over a pending login flow.
     */
    public static void start(Context from) {
        from.startActivity(new Intent(from, LoginActivity.class));
    }

    //----------------------------------------------------------------------------------------------
    //------------------------------------------new presenter ----------------------------------------------
    //----------------------------------------------------------------------------------------------
    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    protected LoginPresenter createLoginPresenter() {
        return appComponent.getPresenterComponent().createLogin();
    }

    //----------------------------------------------------------------------------------------------
    //------------------------------------------初始化activity View----------------------------------------------
    //----------------------------------------------------------------------------------------------
    @Override
    protected void initViews() {
        ((LoginBinding) binding).setPresenter((LoginPresenter) presenter);
        // The header is an included layout with its own binding, so it needs the presenter as
        // click handler and its label set separately.
        HeadLoginRegisterBinding headBinding = ((LoginBinding) binding).headInclude;
        headBinding.setHandler(presenter);
        headBinding.label.setText(R.string.title_login);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setButtonText(String text) {
        ((LoginBinding) binding).tvLoginGetCode.setText(StringUtils.trimOrEmpty(text));
    }

    /**
     * Changes only colour and background, not the view's enabled state, so clicks still arrive.
     * LoginPresenter's codeSending flag is what blocks a second request.
     */
    @Override
    public void setButtonEnabled(boolean enabled) {
        ((LoginBinding) binding).tvLoginGetCode.setTextColor(enabled ? getResources().getColor(R.color.color_text_ececec)
                : getResources().getColor(R.color.color_text_1d1d1d));
        ((LoginBinding) binding).tvLoginGetCode.setBackgroundResource(enabled ?
                R.drawable.selector_login_btn : R.drawable.selector_gray_btn);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Does not finish this screen itself; the posted cancelled result closes
            // AssistActivity and reaches the flow's listeners.
            case R.id.layoutTopBack:
                ((LoginPresenter) presenter).cancelLogin();
                break;
            case R.id.tvLoginGetCode:
                sendCode();
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.btnWechatLogin:
                ((LoginPresenter) presenter).wxLogin();
                break;
            // The header title opens registration, which also finishes this screen.
            case R.id.tvTopTitle:
                ((LoginPresenter) presenter).register();
                break;
            default:
        }
    }

    /**
     * A bad number sends focus back to the number field; a good one moves focus to the code field
     * before the request goes out.
     */
    private void sendCode() {
        String mobile = StringUtils.trimOrEmpty(((LoginBinding) binding).accountInput.getText().toString());
        if (!((LoginPresenter) presenter).checkPhone(mobile)) {
            PhoneUtils.focusEditText(((LoginBinding) binding).accountInput);
            return;
        }
        PhoneUtils.focusEditText(((LoginBinding) binding).codeInput);
        ((LoginPresenter) presenter).sendCode(mobile);
    }

    private void login() {
        String mobile = StringUtils.trimOrEmpty(((LoginBinding) binding).accountInput.getText().toString());
        String code = StringUtils.trimOrEmpty(((LoginBinding) binding).codeInput.getText().toString());

        // The phone is checked before the code, so when both are wrong only the number field gets
        // focus.
        if (!((LoginPresenter) presenter).checkPhone(mobile)) {
            PhoneUtils.focusEditText(((LoginBinding) binding).accountInput);
            return;
        }

        if (!((LoginPresenter) presenter).checkCode(code)) {
            PhoneUtils.focusEditText(((LoginBinding) binding).codeInput);
            return;
        }

        ((LoginPresenter) presenter).login(mobile, code);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, then the cancel is posted so the waiting flow learns
        // the login was abandoned.
        super.onBackPressed();
        ((LoginPresenter) presenter).cancelLogin();
    }
}
