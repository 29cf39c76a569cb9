/*
 * Shows a short or long toast from either a string resource or text, doing nothing when the
 * context is null or the text is empty.
 */
package com.galvodor.share.library.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 显示toast工具
 *
 */
public class ToastUtils {

    /**
     * 显示文案
     */
    public static void showToast(Context context, int resId, boolean ifShort) {
        if (context == null) {
            return;
        }
        String str = null;
        // A missing resource is swallowed, leaving str null so the empty check below skips the
        // toast.
        try {
            str = context.getString(resId);
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        showToast(context, str, ifShort);
    }

    /**
     * 显示文案
     */
    public static void showToast(Context context, String message, boolean ifShort) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, ifShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
