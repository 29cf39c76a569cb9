package com.galvodor.share.library.sender;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.galvodor.R;
import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.listener.ShareResultListener;
import com.galvodor.share.library.task.BitmapLoadTask;
import com.galvodor.share.library.util.ShareUtils;
import com.galvodor.share.library.util.ToastUtils;

import java.io.File;

/**
 * Shares an entity to one channel. Statuses reported to the listener: 1 shared, 2 failed,
 * 3 cancelled (4, back without a result, is the handler's own).
 */
public abstract class BaseSender {
    protected final Activity activity;
    /**
     * This channel id is sent back with every result; each subclass fixes its own.
     */
    protected final int channel;

    protected BaseSender(Activity activity, int channel) {
        this.activity = activity;
        this.channel = channel;
    }

    public abstract void share(ShareEntity entity, ShareResultListener listener);

    /**
     * Title, text and link as one message, leaving out the empty parts.
     */
    protected String textOf(ShareEntity entity) {
        StringBuilder text = new StringBuilder();
        // Parts are joined with newlines and empty ones skipped: title "A", empty content and link
        // "u" give "A\nu".
        for (String part : new String[]{entity.getTitle(), entity.getContent(), entity.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    /**
     * Hands over the picture as a local file path: a web picture is downloaded and a drawable
     * saved first. The path is null when there is no picture or it cannot be had.
     */
    protected void loadImage(ShareEntity entity, ImageCallback callback) {
        String image = entity.getImageUrl();
        // The "http" prefix also matches https. Any other non-empty value is passed on unchanged
        // as a local path.
        if (!TextUtils.isEmpty(image) && image.startsWith("http")) {
            new BitmapLoadTask(image, new BitmapLoadTask.Callback() {
                @Override
                public void onSuccess(Bitmap result) {
                    // The download is saved to a file, so every sender receives a path rather than
                    // a bitmap.
                    callback.onImage(ShareUtils.saveBitmap(activity, result));
                }

                @Override
                public void onError(Exception e) {
                    callback.onImage(null);
                }
            }).execute();
        } else if (!TextUtils.isEmpty(image)) {
            callback.onImage(image);
        } else if (entity.getDrawableId() != 0) {
            Drawable drawable = ContextCompat.getDrawable(activity, entity.getDrawableId());
            // Drawables without an intrinsic size report -1. The floor of 1 gives a 1x1 bitmap,
            // since createBitmap rejects sizes of 0 or less.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            callback.onImage(ShareUtils.saveBitmap(activity, bitmap));
        } else {
            callback.onImage(null);
        }
    }

    protected Uri uriOf(String path) {
        // The path must lie in a directory the provider shares, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * Starts the other app; whether it shared is not known, so the handler ends when the user
     * comes back.
     */
    protected void startOrFail(Intent intent, ShareResultListener listener) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only a failed start is reported here; a successful start reports nothing.
        if (!ShareUtils.startActivitySafely(activity, intent)) {
            ToastUtils.showToast(activity, R.string.share_failed, true);
            listener.onShareResult(channel, 2);
        }
    }

    protected interface ImageCallback {
        void onImage(String path);
    }
}
