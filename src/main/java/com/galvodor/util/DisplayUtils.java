/*
 * Reads the screen's pixel size and converts density-independent pixels to pixels, each from the
 * display metrics of the context's resources.
 */
package com.galvodor.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dp * metrics.density + 0.5f);
    }
}
