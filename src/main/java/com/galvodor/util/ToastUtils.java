/*
 * Shows short or custom-length toasts from a string resource or from text.
 */
package com.galvodor.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToastResId(Context context, int resID) {
        // getText keeps any styling defined in the resource string.
        CharSequence text = context.getResources().getText(resID);
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, CharSequence text) {
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context,
                                             CharSequence text, int duration) {
        // makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, duration).show();
    }

}
