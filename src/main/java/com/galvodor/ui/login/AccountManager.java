package com.galvodor.ui.login;

import android.content.Context;

import com.galvodor.util.EventBusUtils;

/**
 * Process-wide account holder; the in-memory token is loaded lazily from AccountStorage and every
 * state change posts a LoginResult.
 */
public class AccountManager {

    private AccountToken token;

    public void setToken(AccountToken token) {
        this.token = token;
    }

    /**
     * Get the singleton instance.
     * @return the instance object.
     */
    public static AccountManager getInstance() {
        return AccountManager.InstanceHolder.instance;
    }

    public LoginFlow newLoginFlow() {
        return new LoginFlow();
    }

    /**
     * Gets account token.
     * @return the account token or null value.
     */
    public AccountToken getToken() {
        return token;
    }

    /**
     * Check if the user has been logged in.
     * @return the boolean state.
     */
    public boolean isLoggedIn(Context context) {
        if (token == null) {
            token = AccountStorage.load(context);
        }
        // load always returns a token, so logging in depends on the stored uid being above 0; with
        // no stored data the uid is 0.
        return token != null && token.getUid() > 0;
    }

    /**
     * Gets auth token.
     * @return auth token string.
     */
    public String getAuthToken(Context context) {
        if (token == null) {
            token = AccountStorage.load(context);
        }
        // After a load this is the stored auth token or the empty string.
        return token != null ? token.getAuthToken() : "";
    }

    /**
     * Login the user with token.
     * @param token the account token.
     */
    public void login(Context context, AccountToken token) {
        this.setToken(token);
        AccountStorage.save(context, token);
        this.postLoggedIn(token);
    }
    /**
     * Posts a cancellation only; the stored token is left as it is.
     */
    public void cancelLogin(Context context) {
        this.postCancelled();
    }
    /**
     * Saves the token and posts the registered message.
     * @param context the context object.
     * @param token the account token.
     */
    public void loginWithToken(Context context, AccountToken token) {
        this.setToken(token);
        AccountStorage.save(context, token);
        this.postRegistered(token);
    }

    /**
     * Logout the user.
     * @param context the context object.
     */
    public void logout(Context context) {
        // The in-memory token is cleared too; otherwise isLoggedIn would keep reporting the old
        // account.
        this.setToken(null);
        AccountStorage.clear(context);
        this.postLogout();
    }

    /**
     * Post the logged-in message.
     * @param token the token info.
     */
    private void postLoggedIn(AccountToken token) {
        EventBusUtils.postEvent(LoginResult.ofLoggedIn(token));
    }

    private void postCancelled() {
        EventBusUtils.postEvent(LoginResult.ofCancelled());
    }

    /**
     * Post the registered message.
     * @param token the account token.
     */
    private void postRegistered(AccountToken token) {
        EventBusUtils.postEvent(LoginResult.ofRegistered(token));
    }

    /**
     * Post the logout message.
     */
    private void postLogout() {
        EventBusUtils.postEvent(LoginResult.ofLogout());
    }

    public static class InstanceHolder {
        static AccountManager instance = new AccountManager();
    }

}
