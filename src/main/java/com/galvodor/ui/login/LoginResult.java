/*
 * Event posted on the bus for each account change, carrying a numeric type and, for a login or
 * registration, the token. Instances come only from the four factories, whose codes 1 to 4
 * LoginFlow.dispatch maps to success or cancel.
 */
package com.galvodor.ui.login;

import com.galvodor.util.EventBusUtils;

public class LoginResult implements EventBusUtils.EventMarker {
    private int type;

    private AccountToken token;

    private LoginResult() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AccountToken getToken() {
        return token;
    }

    public void setToken(AccountToken token) {
        this.token = token;
    }

    public static LoginResult ofLoggedIn(AccountToken token) {
        LoginResult result = new LoginResult();
        result.setType(1);
        result.setToken(token);
        return result;
    }

    /**
     * Cancelled and logout results carry no token, so getToken returns null for them.
     */
    public static LoginResult ofCancelled() {
        LoginResult result = new LoginResult();
        result.setType(2);
        return result;
    }

    public static LoginResult ofRegistered(AccountToken token) {
        LoginResult result = new LoginResult();
        result.setType(3);
        result.setToken(token);
        return result;
    }

    public static LoginResult ofLogout() {
        LoginResult result = new LoginResult();
        result.setType(4);
        return result;
    }
}
