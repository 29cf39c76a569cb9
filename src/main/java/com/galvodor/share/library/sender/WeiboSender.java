/*
 * Shares an entity's text, and an image when one is available, to Weibo. The full Weibo app is
 * used if it is installed, then Weibo Lite; with neither, a toast is shown and result 2 is
 * reported to the listener. Otherwise loadImage hands back a path, and an ACTION_SEND intent aimed
 * at the chosen package is built. The intent carries an image when a path came back and plain text
 * when it did not.
 */
package com.galvodor.share.library.sender;

import android.app.Activity;
import android.content.Intent;

import com.galvodor.R;
import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.listener.ShareResultListener;
import com.galvodor.share.library.util.PackageUtils;
import com.galvodor.share.library.util.ToastUtils;

/**
 * Hands the text and picture to the Weibo app (or Weibo Lite) through its send screen.
 */
public class WeiboSender extends BaseSender {

    public WeiboSender(Activity activity) {
        super(activity, 4);
    }

    @Override
    public void share(ShareEntity entity, ShareResultListener listener) {
        String weiboPackage;
        // The full app wins when both are installed, because it is checked first.
        if (PackageUtils.isWeiboInstalled(activity)) {
            weiboPackage = "com.sina.weibo";
        } else if (PackageUtils.isWeiboLiteInstalled(activity)) {
            weiboPackage = "com.sina.weibolite";
        } else {
            ToastUtils.showToast(activity, R.string.share_weibo_not_installed, true);
            // Result 2 is reported before any intent is built, so the listener still hears back
            // when no Weibo app exists.
            listener.onShareResult(channel, 2);
            return;
        }
        loadImage(entity, path -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(weiboPackage);
            intent.putExtra(Intent.EXTRA_TEXT, textOf(entity));
            // A null path means there is no image, so the share falls back to a text-only intent.
            if (path != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uriOf(path));
            } else {
                intent.setType("text/plain");
            }
            startOrFail(intent, listener);
        });
    }
}
