/*
 * Reuses QqSender's bundle and result handling but posts to Qzone. send always uses the
 * image-and-text type, whatever the basic-share flag says.
 */
package com.galvodor.share.library.sender;

import android.app.Activity;
import android.os.Bundle;

import com.galvodor.share.library.bean.ShareEntity;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;

/**
 * Shares a link card with its picture to Qzone.
 */
public class QzoneSender extends QqSender {

    public QzoneSender(Activity activity) {
        super(activity, 16);
    }

    @Override
    protected void send(Bundle params, ShareEntity entity, IUiListener uiListener) {
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        ArrayList<String> images = new ArrayList<>();
        // Qzone takes a list of pictures, so the single local path that QqSender.share put in the
        // bundle is copied into a list. The list stays empty when there is no picture.
        if (params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL) != null) {
            images.add(params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL));
        }
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent().shareToQzone(activity, params, uiListener);
    }
}
