/*
 * Opens the share screens and provides helpers for launching intents and saving a bitmap to share.
 * startShareHandler and startShareDialog pass the channel and ShareEntity under the same extra
 * keys and start for a result, so the caller's onActivityResult receives its requestCode.
 * saveBitmap writes a PNG into the app's external files directory under a fixed per-package name
 * and returns its path, or null on failure.
 */
package com.galvodor.share.library.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.galvodor.R;
import com.galvodor.share.library.ShareDialogActivity;
import com.galvodor.share.library.ShareHandlerActivity;
import com.galvodor.share.library.bean.ShareEntity;

import java.io.File;
import java.io.FileOutputStream;

public class ShareUtils {

    public static void startShareHandler(Activity activity, int channel, ShareEntity shareEntity, int requestCode) {
        // A null or finishing activity makes the call a no-op, so no result ever arrives for
        // requestCode.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, ShareHandlerActivity.class);
        intent.putExtra("extra_show_channel", channel);
        intent.putExtra("extra_share_data", shareEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startShareDialog(Activity activity, int channel, ShareEntity shareEntity, int requestCode) {
        // Same guard and extras as startShareHandler; only the target activity differs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, ShareDialogActivity.class);
        intent.putExtra("extra_share_data", shareEntity);
        intent.putExtra("extra_show_channel", channel);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns true only when startActivity returns without throwing; a missing handler or any
     * other exception is printed and yields false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean ret = false;
        try {
            context.startActivity(intent);
            ret = true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param bitmap  图片bitmap
     * @return 图片文件路径
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // A null context returns null with no toast, since a toast needs a context.
        if (context == null) {
            return null;
        }
        if (bitmap == null) {
            ToastUtils.showToast(context, R.string.share_save_bitmap_failed, true);
            return null;
        }
        // Without mounted external storage nothing is written and the user is told why.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.showToast(context, R.string.share_save_bitmap_no_sdcard, true);
            return null;
        }
        // A null directory leaves path null, so the method falls through to return null without a
        // toast.
        File fileDir = context.getExternalFilesDir(null);
        String path = null;
        if (fileDir != null) {
            path = fileDir.getAbsolutePath();
        }
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(path)) {
            String filePath;
            // Avoids a doubled separator; e.g. "/x/files" with package "a.b" gives
            // "/x/files/a.b_share_pic.png".
            if (path.endsWith(File.separator)) {
                filePath = path + packageName + "_share_pic.png";
            } else {
                filePath = path + File.separator + packageName + "_share_pic.png";
            }
            try {
                File file = new File(filePath);
                // The fixed name means each save replaces the previous picture for this package.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                // Try-with-resources closes the stream even if compress or flush throws.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
            } catch (Exception e) {
                // Any failure here shows the exception message and returns null; a null or empty
                // message shows no toast.
                ToastUtils.showToast(context, e.getMessage(), true);
                return null;
            }
            return filePath;
        }
        return null;
    }

}
