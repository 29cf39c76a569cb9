/*
 * Bridges a caller to the login screens. start parks this flow in AssistActivity's static slot
 * before launching that activity. dispatch later turns the LoginResult that AssistActivity
 * receives into success or cancel calls on every registered listener.
 */
package com.galvodor.ui.login;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class LoginFlow {
    private List<LoginListener> listeners;

    public LoginFlow() {
        this.listeners = new ArrayList<LoginListener>();
    }

    public void start(Context context, LoginListener listener) {
        // Must be set before startActivity, because AssistActivity reads the slot in onCreate and
        // finishes if it is empty.
        AssistActivity.setPendingCallback(this);
        this.listeners.add(listener);

        Intent intent = new Intent();
        intent.setClass(context, AssistActivity.class);
        context.startActivity(intent);
    }

    public void dispatch(LoginResult result) {
        switch (result.getType()) {
            // Types 1 and 3 are the logged-in and registered results, both carrying a token; types
            // 2 and 4, cancelled and logout, carry none.
            case 1:
            case 3:
                for (LoginListener listener : this.listeners) {
                    listener.onSuccess(result.getToken());
                }
                break;
            case 2:
            case 4:
                for (LoginListener listener : this.listeners) {
                    listener.onCancel();
                }
                break;

            default:
                // do nothing.
        }
    }

    public interface LoginListener {
        void onSuccess(AccountToken token);
        void onCancel();
    }
}
