/*
 * Waits for loadImage's picture path, then builds an ACTION_SEND intent with a subject and the
 * combined text. It wraps that intent in a system chooser titled with the entity title. Status 2
 * is reported only if no app can take it. The channel is 1024.
 */
package com.galvodor.share.library.sender;

import android.app.Activity;
import android.content.Intent;

import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.listener.ShareResultListener;

/**
 * Lets the user pick any app that takes shared text or pictures.
 */
public class MoreSender extends BaseSender {

    public MoreSender(Activity activity) {
        super(activity, 1024);
    }

    @Override
    public void share(ShareEntity entity, ShareResultListener listener) {
        loadImage(entity, path -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, textOf(entity));
            // The picture is attached only for a basic share that has a usable path. Otherwise the
            // same text goes out as plain text.
            if (path != null && entity.isBasicShare()) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uriOf(path));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
            }
            startOrFail(Intent.createChooser(intent, entity.getTitle()), listener);
        });
    }
}
