/*
 * Runs phone-and-code login. It validates input and requests an SMS code, then counts down sixty
 * seconds before a new code may be requested. Login uses the number and code; on success the
 * returned profile is stored through AccountManager, which also posts the logged-in result that
 * ends the pending login flow. The codeSending and countdown fields are state shared between
 * sendCode, its callbacks and the countdown subscriber, while the view is only told how the button
 * should look.
 */
package com.galvodor.ui.login;

import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.api.SchedulerTransformers;
import com.galvodor.model.bean.UserInfo;
import com.galvodor.model.bean.UserInfoObject;
import com.galvodor.ui.register.RegisterActivity;
import com.galvodor.util.PhoneUtils;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;
import com.galvodor.wx.WxApiManager;
import com.tencent.mm.sdk.openapi.SendAuth;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class LoginPresenter extends LoginContract.LoginBasePresenter {
    /**
     * True from the moment a code request starts until it fails or the countdown runs out; while
     * it is set, sendCode does nothing.
     */
    boolean codeSending = false;
    int countdown;

    public void cancelLogin() {
        // Posts a cancelled result, which AssistActivity passes to the flow's listeners as
        // onCancel.
        AccountManager.getInstance().cancelLogin(context);
    }

    public void onLoginSuccess(UserInfo info) {
        // A successful call without user info shows a toast and leaves the screen open, with
        // nothing saved.
        if (info == null) {
            view.showToast("登录成功，返回用户信息有误！");
            return;
        }

        // 登录成功，保存用户信息到本地
        AccountManager.getInstance().login(context, AccountToken.fromUserInfo(info));
        finishView();
        view.hideKeyboard();
    }

    /**
     * Returns whatever PhoneUtils.validatePhone decides for the number.
     */
    public boolean checkPhone(String mobile) {
        if (!PhoneUtils.validatePhone(context, mobile)) {
            return false;
        }
        return true;
    }

    public boolean checkCode(String code) {
        // Any non-empty code passes, and an empty one shows the code hint.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToastResId(context, R.string.user_login_code_hint);
            return false;
        }

        return true;
    }

    public void sendCode(String mobile) {
        if (!checkPhone(mobile)) {
            return;
        }

        // 验证码发送状态
        if (codeSending) return;
        // Set before the request, so a second tap while the request is in flight is ignored.
        codeSending = true;
        view.setButtonEnabled(false);
        view.setButtonText(context.getString(R.string.user_login_codeing));

        disposables.add(appComponent.getUserApi().sendSms(mobile, 1, new ResponseSubscriber<Void>() {
            @Override
            public void onSuccess(Void result) {
                view.showToast(context.getString(R.string.user_login_phone_code));
                startCountdown();
            }

            // On failure the button is re-enabled with the resend text, so the user can try again
            // at once.
            @Override
            public void onFailure(int code, String msg) {
                view.showToast(msg);
                codeSending = false;
                view.setButtonText(context.getString(R.string.user_login_recode));
                view.setButtonEnabled(true);
            }
        }));
    }

    public void startCountdown() {
        // interval emits once per second and take(60) stops after sixty emissions. Each emission
        // decrements countdown, so the first tick shows 59 and the sixtieth reaches 0, which
        // clears codeSending and re-enables the button.
        countdown = 60;
        disposables.add(Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .take(60)
                .compose(SchedulerTransformers.<Long>getIoToMainTransformer())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showToast("重新发送失败");
                        codeSending = false;
                        view.setButtonText(context.getString(R.string.user_login_recode));
                        view.setButtonEnabled(true);
                    }

                    @Override
                    public void onNext(Long tickIndex) {
                        tick(tickIndex);
                    }

                    // Works from the countdown field rather than tickIndex, so the label always
                    // follows that field's value.
                    public void tick(Long tickIndex) {
                        countdown--;
                        if (countdown <= 0) {
                            codeSending = false;
                            view.setButtonText(context.getString(R.string.user_login_recode));
                            view.setButtonEnabled(true);
                        } else {
                            view.setButtonText(context.getString(R.string.user_login_seconds, String.valueOf(countdown)));
                        }
                    }
                }));
    }

    public void register() {
        RegisterActivity.start(context);
        finishView();
        view.hideKeyboard();
    }

    public void login(String mobile, String code) {
        if (!checkPhone(mobile)) {
            return;
        }

        if (!checkCode(code)) {
            return;
        }

        // 开始登录
        view.showLoading();
        // hideLoading runs in both callbacks, so the indicator never stays up after the request
        // ends.
        disposables.add(appComponent.getUserApi().login(mobile, code, new ResponseSubscriber<UserInfoObject>() {
            @Override
            public void onSuccess(UserInfoObject result) {
                view.hideLoading();
                LoginPresenter.this.onLoginSuccess(result != null ? result.getUser_info() : null);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showToast(msg);
            }
        }));
    }

    public void wxLogin() {
        // Without the app installed only a toast is shown; with it, an authorisation request is
        // sent through WxApiManager.
        if(WxApiManager.getInstance().isWxAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login_state";
            WxApiManager.getInstance().sendReq(req);
        } else {
            view.showToast(context.getString(R.string.share_uninstall_wxapp));
        }
    }
}
