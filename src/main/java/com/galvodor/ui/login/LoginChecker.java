package com.galvodor.ui.login;

import android.content.Context;

public class LoginChecker {

    /**
     * onLoggedIn fires when a session already exists; onSuccess and onCancel fire after a login
     * flow ends.
     */
    public interface LoginCallback {
        void onLoggedIn();
        void onSuccess();
        void onCancel();
    }

    /**
     * Check login and execute login operation.
     * @param context context object.
     * @param callback callback that will be called when success or cancel when non-login.
     */
    public static void checkLogin(Context context, LoginCallback callback) {
        if (AccountManager.getInstance().isLoggedIn(context)) {
            if (callback != null) {
                callback.onLoggedIn();
            }
            return;
        }
        AccountManager.getInstance().newLoginFlow()
                .start(context, new LoginFlow.LoginListener() {
                    @Override
                    public void onSuccess(AccountToken token) {
                        if (callback != null)
                            callback.onSuccess();
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null)
                            callback.onCancel();
                    }
                });
    }
}
