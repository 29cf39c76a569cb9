/*
 * Base for the share screens: onCreate reads the requested channel from the launching intent's
 * extra_show_channel, and finishWithResult sends a channel and status back to the caller. If the
 * intent is missing, the activity finishes before reading the channel.
 */
package com.galvodor.share.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

abstract public class ShareBaseActivity extends FragmentActivity {

    /**
     * Holds -1 when the extra is absent.
     */
    protected int channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }
        loadChannel();
    }

    protected void loadChannel() {
        try {
            channel = getIntent().getIntExtra("extra_show_channel", -1);
        } catch (Exception e) {
        }
    }

    public void finishWithResult(int channel, int status) {
        Intent intent = new Intent();
        intent.putExtra("extra_show_channel", channel);
        intent.putExtra("extra_share_status", status);
        // The result code is always RESULT_OK, and the outcome is carried in extra_share_status.
        setResult(RESULT_OK, intent);
        finish();
    }
}
