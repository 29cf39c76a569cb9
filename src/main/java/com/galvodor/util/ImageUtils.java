/*
 * Turns drawables into bitmaps and writes bitmaps as PNG files for sharing, in the images folder
 * that StorageUtils names for the app context.
 */
package com.galvodor.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.galvodor.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable hands back the bitmap it already holds instead of drawing into a
            // new one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is held at 1 or more, which
        // createBitmap needs.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the app's images folder; null when it cannot be written.
     */
    public static File createImageFile(Bitmap bitmap) {
        if (bitmap == null) return null;
        // The millisecond time in the name gives each save its own file unless two land in the
        // same millisecond.
        File file = new File(StorageUtils.getImagesDirectory(App.getContext()), "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // compress reports false when it cannot encode, which yields null just like a write
            // error; try-with-resources closes the stream either way.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
