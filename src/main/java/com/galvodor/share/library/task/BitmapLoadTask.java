/*
 * Loads a bitmap from a URL on a background thread and hands it to an optional Callback. load
 * opens the URL stream and decodeSampled decodes it twice. The first pass reads only the bounds,
 * calculateSampleSize turns them into a downsampling factor against a 640 by 640 cap, and the
 * second pass decodes the pixels after the stream is reset. LoadTask then routes the outcome to
 * onSuccess or onError, which pass it on to the listener when one was given.
 */
package com.galvodor.share.library.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 加载网络图片
 *
 */
public class BitmapLoadTask extends LoadTask<Bitmap> {

    /**
     * Read by load on the background thread.
     */
    private String url;
    /**
     * May be null, in which case results are dropped after the base handling.
     */
    private Callback listener;

    public BitmapLoadTask(String url, Callback listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected Bitmap load() throws Exception {
        // The stream is closed whether decoding returns or throws.
        InputStream is = new URL(url).openStream();
        try {
            // With the aggressive choice the larger ratio wins, so the decoded image is shrunk
            // until both sides are near or below 640.
            return decodeSampled(is, 640, 640);
        } finally {
            is.close();
        }
    }

    /**
     * Decodes twice: first bounds only, then the real bitmap. This needs a rewind, so the stream
     * is marked first, with no limit, so that reset succeeds however much the bounds decode reads.
     */
    private Bitmap decodeSampled(InputStream is, int maxWidth, int maxHeight) {
        BufferedInputStream bin = new BufferedInputStream(is);
        bin.mark(Integer.MAX_VALUE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bin, null, options);
        calculateSampleSize(maxWidth, maxHeight, options, true);
        try {
            // The mark has no limit, so the reset comes back to the start.
            bin.reset();
        } catch (IOException e) {
        }
        return BitmapFactory.decodeStream(bin, null, options);
    }

    /**
     * Reads the image size that the bounds-only decode left in options.
     */
    static void calculateSampleSize(int maxWidth, int maxHeight, BitmapFactory.Options options, boolean aggressive) {
        calculateSampleSize(maxWidth, maxHeight, options.outWidth, options.outHeight, options, aggressive);
    }

    /**
     * Writes inSampleSize and clears inJustDecodeBounds so the next decode reads pixels; e.g.
     * 2000x1500 against 640x640 gives width ratio floor(3.125)=3 and height ratio floor(2.34)=2,
     * so aggressive picks 3 and non-aggressive picks 2.
     */
    static void calculateSampleSize(int maxWidth, int maxHeight, int width, int height, BitmapFactory.Options options, boolean aggressive) {
        int sampleSize;
        if (height <= maxHeight && width <= maxWidth) {
            sampleSize = 1;
        } else if (maxHeight == 0) {
            sampleSize = (int) Math.floor((float) width / (float) maxWidth);
        } else if (maxWidth == 0) {
            sampleSize = (int) Math.floor((float) height / (float) maxHeight);
        } else {
            // Floor can give 0 for the side that already fits, e.g. 700x600 against 640x640 gives
            // ratios 1 and 0, so the non-aggressive minimum is 0.
            final int heightRatio = (int) Math.floor((float) height / (float) maxHeight);
            final int widthRatio = (int) Math.floor((float) width / (float) maxWidth);
            sampleSize = aggressive ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }

    @Override
    public void onSuccess(Bitmap result) {
        super.onSuccess(result);
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    public interface Callback {
        void onSuccess(Bitmap result);

        void onError(Exception e);
    }

}
