/*
 * Builds a QQ share bundle from the entity once loadImage has given a local picture path, then
 * hands the bundle to the Tencent SDK. The listener turns the SDK's callbacks into status 1 for
 * shared, 2 for failed and 3 for cancelled. send and tencent are protected so that QzoneSender can
 * reuse share and the listener with its own channel and replace only the final call.
 */
package com.galvodor.share.library.sender;

import android.app.Activity;
import android.os.Bundle;

import com.galvodor.R;
import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.listener.ShareResultListener;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Shares a link card, or only the picture for a basic share, to a QQ chat.
 */
public class QqSender extends BaseSender {

    public QqSender(Activity activity) {
        this(activity, 8);
    }

    /**
     * Package-private so that a subclass can pass its own channel number, as QzoneSender does with
     * 16.
     */
    QqSender(Activity activity, int channel) {
        super(activity, channel);
    }

    @Override
    public void share(ShareEntity entity, ShareResultListener listener) {
        loadImage(entity, path -> {
            Bundle params = new Bundle();
            params.putString(QQShare.SHARE_TO_QQ_TITLE, entity.getTitle());
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, entity.getContent());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, entity.getUrl());
            // The path is null when there is no picture or it could not be had, and it is stored
            // as null then.
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
            send(params, entity, resultListener(listener));
        });
    }

    protected void send(Bundle params, ShareEntity entity, IUiListener uiListener) {
        // A basic share sends only the picture; any other share sends a link card with title,
        // summary and target URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, entity.isBasicShare()
                ? QQShare.SHARE_TO_QQ_TYPE_IMAGE : QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        tencent().shareToQQ(activity, params, uiListener);
    }

    protected Tencent tencent() {
        // A new SDK instance is created on each call, using the app id from resources.
        return Tencent.createInstance(activity.getString(R.string.share_qq_app_id), activity.getApplicationContext());
    }

    private IUiListener resultListener(ShareResultListener listener) {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onShareResult(channel, 1);
            }

            @Override
            public void onError(UiError error) {
                listener.onShareResult(channel, 2);
            }

            @Override
            public void onCancel() {
                listener.onShareResult(channel, 3);
            }
        };
    }
}
