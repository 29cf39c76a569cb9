/*
 * Opens a mail app with the entity title as the subject and the combined title, text and link as
 * the body. No picture is attached, and status 2 is reported if no app handles the intent.
 */
package com.galvodor.share.library.sender;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.listener.ShareResultListener;

/**
 * Channel 64: sends the text and link by e-mail.
 */
public class Type64Sender extends BaseSender {

    public Type64Sender(Activity activity) {
        super(activity, 64);
    }

    @Override
    public void share(ShareEntity entity, ShareResultListener listener) {
        // A mailto with no address leaves the recipient to the user.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, textOf(entity));
        startOrFail(intent, listener);
    }
}
