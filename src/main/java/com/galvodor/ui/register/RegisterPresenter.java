/*
 * Presenter behind registration. It validates input, requests the SMS code, runs a 60-second
 * resend countdown, submits registration and logs the user in from the returned user info.
 * requestCode and the countdown subscriber share the sending and countdown fields: sending is set
 * when a request starts and cleared only by a send failure, a countdown error or the countdown's
 * end. Every network and timer subscription goes into disposables. WeChat login and navigation to
 * login or back are also handled here.
 */
package com.galvodor.ui.register;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.api.SchedulerTransformers;
import com.galvodor.R;
import com.galvodor.model.bean.UserInfo;
import com.galvodor.model.bean.UserInfoObject;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;
import com.galvodor.ui.login.LoginActivity;
import com.galvodor.util.PhoneUtils;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;
import com.galvodor.wx.WxApiManager;
import com.tencent.mm.sdk.openapi.SendAuth;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

// 注册
public class RegisterPresenter extends RegisterContract.RegisterBasePresenter {

    /**
     * This is true from the moment a code request starts until the countdown ends or something
     * fails, and while it is true requestCode does nothing.
     */
    boolean sending = false;
    int countdown;

    // 获取验证码
    public void requestCode(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        if (sending) {
            return;
        }

        sending = true;
        // The button is disabled and relabeled before the network call, so the user sees at once
        // that a request is under way.
        view.setButtonEnabled(false);
        view.showCountdownText(context.getString(R.string.user_login_codeing));
        Integer type = 2; // 验证码类型
        disposables.add(appComponent.getUserApi().sendSms(phone, type, new ResponseSubscriber<Void>() {
            @Override
            public void onSuccess(Void data) {
                view.showToast(context.getString(R.string.user_login_phone_code));
                // Success leaves sending true, so only the countdown's end or an error clears it.
                startCountdown();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showToast(message);
                // On failure the flag is cleared and the button restored at once, so a new request
                // can be made without waiting.
                sending = false;
                view.showCountdownText(context.getString(R.string.user_login_recode));
                view.setButtonEnabled(true);
            }
        }));
    }

    // 注册
    public void register(String phone, String code, String nickname) {
        if (!checkPhone(phone)) {
            return;
        }
        if (!checkCode(code)) {
            return;
        }
        if (!checkNickname(nickname)) {
            return;
        }
        view.showLoading();
        disposables.add(appComponent.getUserApi().register(phone, code, nickname, new ResponseSubscriber<UserInfoObject>() {
            @Override
            public void onSuccess(UserInfoObject data) {
                view.hideLoading();
                // A successful response without user info still reaches onLoginSuccess, which
                // reports the problem instead of logging in.
                onLoginSuccess(data != null ? data.getUser_info() : null);
            }

            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                view.showToast(message);
            }
        }));
    }

    // 登录成功
    public void onLoginSuccess(UserInfo userInfo) {
        if (userInfo == null) {
            view.showToast("登录成功，返回用户信息有误！");
            return;
        }
        // Builds a token from the user info, stores it through AccountManager, then closes the
        // screen.
        AccountToken token = AccountToken.fromUserInfo(userInfo);
        AccountManager.getInstance().login(context, token);
        finishView();
    }

    // 微信登录
    public void loginWithWechat() {
        if (WxApiManager.getInstance().isWxAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // Asks WeChat for the user-info scope; nothing in this method waits for the reply.
            req.scope = "snsapi_userinfo";
            req.state = "login_state";
            WxApiManager.getInstance().sendReq(req);
        } else {
            view.showToast(context.getString(R.string.share_uninstall_wxapp));
        }
    }

    // 返回
    public void goBack() {
        // Leaving the screen cancels the login flow through AccountManager.
        AccountManager.getInstance().cancelLogin(context);
    }

    // 检查手机号码
    public boolean checkPhone(String phone) {
        if (!PhoneUtils.validatePhone(context, phone)) {
            return false;
        }
        return true;
    }

    // 检查验证码
    public boolean checkCode(String code) {
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToastResId(context, R.string.user_login_code_hint);
            return false;
        }
        return true;
    }

    // 检查昵称
    public boolean checkNickname(String nickname) {
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showToastResId(context, R.string.user_login_nickname_hint);
            return false;
        }
        return true;
    }

    // 倒计时
    public void startCountdown() {
        countdown = 60;
        // interval emits a tick every second, and take(60) stops it after 60 ticks. The first tick
        // lowers countdown to 59 and shows it, and the 59th shows 1. The 60th reaches 0, which
        // clears sending and restores the button, so onCompleted has nothing left to do.
        disposables.add(Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .take(60)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A timer error gives up the countdown and restores the button in the same way as
                // a send failure.
                e.printStackTrace();
                view.showToast("重新发送失败");
                sending = false;
                view.showCountdownText(context.getString(R.string.user_login_recode));
                view.setButtonEnabled(true);
            }

            @Override
            public void onNext(Long t) {
                countdown--;
                if (countdown <= 0) {
                    sending = false;
                    view.showCountdownText(context.getString(R.string.user_login_recode));
                    view.setButtonEnabled(true);
                } else {
                    view.showCountdownText(context.getString(R.string.user_login_seconds, String.valueOf(countdown)));
                }
            }
        }));
    }

    // 去登录
    public void goToLogin() {
        // The login screen is started before this one finishes.
        LoginActivity.start(context);
        finishView();
    }

}
