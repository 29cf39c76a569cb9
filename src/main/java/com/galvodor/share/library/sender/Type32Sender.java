/*
 * Opens a messaging app with the combined title, text and link as the body. No picture is loaded,
 * and status 2 is reported if no app handles the intent.
 */
package com.galvodor.share.library.sender;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.listener.ShareResultListener;

/**
 * Channel 32: sends the text and link as a text message.
 */
public class Type32Sender extends BaseSender {

    public Type32Sender(Activity activity) {
        super(activity, 32);
    }

    @Override
    public void share(ShareEntity entity, ShareResultListener listener) {
        // An empty smsto address leaves the choice of recipient to the user.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", textOf(entity));
        startOrFail(intent, listener);
    }
}
