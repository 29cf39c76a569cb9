package com.galvodor.util;

import android.util.Log;

/**
 * Debug log; messages without a tag go under the app's tag.
 */
public class Logger {
    private static final String TAG = "galvodor";

    /**
     * log writes at info level and d at debug level. Both always go to the system log.
     */
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }
}
