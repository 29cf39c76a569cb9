/*
 * Runs one share on the channel passed in extra_show_channel and returns the outcome to its
 * caller. onCreate picks a sender for the channel and passes it the ShareEntity from
 * extra_share_data, with this activity as the ShareResultListener. When a sender calls
 * onShareResult, the activity finishes with that channel and status. An unknown channel finishes
 * at once with status 4, and a later resume without a result does the same.
 */
package com.galvodor.share.library;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;

import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.listener.ShareResultListener;
import com.galvodor.share.library.sender.MoreSender;
import com.galvodor.share.library.sender.QqSender;
import com.galvodor.share.library.sender.QzoneSender;
import com.galvodor.share.library.sender.Type32Sender;
import com.galvodor.share.library.sender.Type64Sender;
import com.galvodor.share.library.sender.WechatSender;
import com.galvodor.share.library.sender.WeiboSender;
import com.tencent.tauth.Tencent;

public class ShareHandlerActivity extends ShareBaseActivity implements ShareResultListener {

    protected ShareEntity entity;
    /**
     * Kept in a field, like wechatSender, while the other senders are created and dropped inside
     * onCreate.
     */
    protected WeiboSender weiboSender;
    protected WechatSender wechatSender;
    /**
     * True until the first onResume, so the resume that follows creation does not end the share.
     */
    protected boolean skipNextResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the feature is requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Parcelable inputData = null;
        try {
            inputData = getIntent().getParcelableExtra("extra_share_data");
        } catch (Exception e) {
        }
        // Only a Parcelable ShareEntity is accepted here; anything else finishes without setting a
        // result.
        if (inputData != null && inputData instanceof ShareEntity) {
            entity = (ShareEntity) inputData;
            // The share starts only on a fresh creation. A recreated instance with saved state
            // starts no sender and waits for a later resume or result.
            if (savedInstanceState == null) {
                if (wechatSender != null) {
                    wechatSender.release();
                    wechatSender = null;
                }
                switch (channel) {
                    case 8: {
                        new QqSender(this).share(entity, this);
                        break;
                    }
                    case 16: {
                        new QzoneSender(this).share(entity, this);
                        break;
                    }
                    case 1024: {
                        new MoreSender(this).share(entity, this);
                        break;
                    }
                    case 32: {
                        new Type32Sender(this).share(entity, this);
                        break;
                    }
                    case 64: {
                        new Type64Sender(this).share(entity, this);
                        break;
                    }
                    // The WeChat sender must be initialised before share, and it stays referenced
                    // so onDestroy can release it.
                    case 1: {
                        wechatSender = new WechatSender(this, 1);
                        wechatSender.init();
                        wechatSender.share(entity, this);
                        break;
                    }
                    case 2: {
                        wechatSender = new WechatSender(this, 2);
                        wechatSender.init();
                        wechatSender.share(entity, this);
                        break;
                    }
                    case 4: {
                        weiboSender = new WeiboSender(this);
                        weiboSender.share(entity, this);
                        break;
                    }
                    // Channels without a sender, including -1 from a missing extra, end at once
                    // with status 4.
                    default: {
                        finishWithResult(channel, 4);
                        break;
                    }
                }
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    // Any resume after the first one means the user came back from the target app without a result.
    @Override
    protected void onResume() {
        super.onResume();
        // If a sender already finished the activity through onShareResult, this resume does not
        // occur.
        if (!skipNextResume) {
            finishWithResult(channel, 4);
        } else {
            skipNextResume = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes go to the Tencent SDK, and no listener is passed.
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
    }

    @Override
    public void onShareResult(int channel, int status) {
        finishWithResult(channel, status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the WeChat sender is released here.
        if (wechatSender != null) {
            wechatSender.release();
        }
    }
}
