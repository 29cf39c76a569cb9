/*
 * Invisible go-between for a login flow. It picks up the flow left in a static slot and opens the
 * login screen. It then waits on the event bus for the next login result, hands that result to the
 * flow and closes itself.
 */
package com.galvodor.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.galvodor.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistActivity extends Activity {
    /**
     * Static handoff slot that LoginFlow.start writes before launching this activity.
     */
    private static LoginFlow pendingCallback;

    public static void setPendingCallback(LoginFlow callback) {
        pendingCallback = callback;
    }


    private LoginFlow callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Started without a pending flow, it has nothing to report back to, so it closes at once.
        if (pendingCallback == null) {
            finish();
            return;
        }

        callback = pendingCallback;
        // Clearing the slot ties the flow to this one instance, so a later launch without a new
        // start finishes immediately.
        pendingCallback = null;

        EventBusUtils.registerEventBus(this);

        LoginActivity.start(this);
    }

    /**
     * Any LoginResult ends this screen, including logout events posted by AccountManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(LoginResult result) {
        if (callback != null) {
            callback.dispatch(result);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregisterEventBus(this);
    }
}
