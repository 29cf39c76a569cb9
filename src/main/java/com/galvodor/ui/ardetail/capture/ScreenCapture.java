/*
 * Takes one screenshot of the current screen through the platform's MediaProjection API.
 * requestCapture opens the system permission screen, and the host activity must pass its result to
 * onActivityResult. On approval, startCapture mirrors the screen into a one-image ImageReader
 * through a virtual display and waits 800 ms. captureFrame then reads that frame, crops it to a
 * bitmap and ends the display, the reader and the projection. The bitmap, or null when no frame
 * arrived, goes to the callback.
 */
package com.galvodor.ui.ardetail.capture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.galvodor.util.DisplayUtils;

import java.nio.ByteBuffer;

public class ScreenCapture {
    private Activity activity;
    private int screenWidth;
    private int screenHeight;
    private ScreenshotCallback callback;
    /**
     * Set in startCapture and cleared once the frame is taken; while it is null, captureFrame
     * returns before cleanup and never calls the callback.
     */
    private VirtualDisplay virtualDisplay;
    private MediaProjection mediaProjection;

    public void setCallback(ScreenshotCallback callback) {
        this.callback = callback;
    }

    public interface ScreenshotCallback {
        /** The screenshot is null when no frame came. */
        void onCaptured(Bitmap screenshot);
    }

    public ScreenCapture(Activity activity){
        this.activity = activity;
        screenWidth = DisplayUtils.getScreenWidth(activity);
        screenHeight = DisplayUtils.getScreenHeight(activity);
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; captureFrame uses it as the top
     * offset of its crop.
     */
    private int getStatusBarHeight() {
        Resources resources = this.activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("status bar>>>", "height:" + height);
        return height;
    }

    /**
     * 请求截图
     * 会先弹权限框
     */
    public void requestCapture(){
        // The projection API exists from API level 21; below that the request only logs an error
        // and no callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaProjectionManager manager =
                    (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent captureIntent = manager.createScreenCaptureIntent();
            // Request code 1 has to match the check in onActivityResult.
            activity.startActivityForResult(captureIntent, 1);
        } else {
            Log.e("TAG", "版本过低,无法截屏");
        }
    }

    /**
     * 在{@link Activity#onActivityResult(int, int, Intent)}中调用该方法
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only request code 1 with RESULT_OK and a non-null intent starts the capture, so a
        // refused or cancelled prompt leaves nothing running.
        if (requestCode == 1 && data != null) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                startCapture(data);
            }
        }
    }

    private void startCapture(Intent data) {
        final MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = mediaProjectionManager.getMediaProjection(
                Activity.RESULT_OK, data);

        // One buffer is enough because only the latest frame is read, and only once; the virtual
        // display below renders into this reader's surface.
        @SuppressLint("WrongConstant")
        final ImageReader imageReader = ImageReader.newInstance(
                screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
        virtualDisplay = mediaProjection.createVirtualDisplay(
                "screen-mirror", screenWidth, screenHeight,
                Resources.getSystem().getDisplayMetrics().densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader.getSurface(), null, null);

        // The delay gives the virtual display time to draw a frame; if none is ready,
        // acquireLatestImage returns null and the callback receives null.
        new Handler().postDelayed(() -> captureFrame(imageReader), 800);// 需要加点延迟
    }

    private void captureFrame(ImageReader imageReader) {
        final Image image = imageReader.acquireLatestImage();
        // No frame within the delay: the capture ends with no screenshot.
        Bitmap bmp = null;
        if (image != null) {
            int width = image.getWidth();
            int height = image.getHeight();
            int statusHeight = getStatusBarHeight();//用这个就可以去除状态栏

            final Image.Plane[] planes = image.getPlanes();
            final ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Rows can be longer than the visible width. Example: width 1080, pixelStride 4 and
            // rowStride 4352 give 32 padding bytes, which is 8 extra pixels, so the bitmap is 1088
            // wide.
            int rowPadding = rowStride - pixelStride * width;
            // create bitmap
            bmp = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);

            // Because the bitmap's row length equals rowStride, the buffer copies in directly
            // without shifting rows.
            bmp.copyPixelsFromBuffer(buffer);
            // Cuts off the status bar at the top and 11 dp on each side: x starts at 11 dp and the
            // width loses 22 dp, so the padding columns on the right fall away as well.
            bmp = Bitmap.createBitmap(bmp, DisplayUtils.dip2px(activity, 11), statusHeight, width-DisplayUtils.dip2px(activity, 22), height-statusHeight);

            // Closing the image gives its buffer back to the reader before the reader itself is
            // closed below.
            image.close();
        }
        // The display, its reader and the projection end after one frame, so each capture needs a
        // new permission request.
        if(virtualDisplay == null){
            return;
        }
        virtualDisplay.release();
        virtualDisplay = null;
        imageReader.close();
        mediaProjection.stop();

        // Runs on the thread that posted the delayed task, which is the main thread when
        // onActivityResult is forwarded from the activity.
        if(callback != null){
            callback.onCaptured(bmp);
        }
    }
}
