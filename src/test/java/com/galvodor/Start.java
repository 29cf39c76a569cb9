/*
 * Runs the app end to end once under Robolectric with native graphics against a local API server.
 * The splash activity is launched and the clocks run until it has handed on, then the activity it
 * started is launched in turn with the same intent. The visible texts of that screen go to
 * standard output and its drawn window is saved as a PNG. settle couples real waiting with
 * advancing the main looper's clock, so answers from network threads and delayed posts both get to
 * run.
 */
package com.galvodor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvodor.server.ApiServer;
import com.galvodor.ui.loading.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (README: mvn test -Dtest=Start): runs the API stand-in on 127.0.0.1, launches the
 * launcher activity under Robolectric, lets the splash pass to the main screen, prints the activity
 * reached and the texts it shows, and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static {
        try {
            // The server starts once, when the class is initialised, and its address goes into
            // api.base.url; a failure there fails class initialisation.
            System.setProperty("api.base.url", ApiServer.start().url());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Four seconds of settle is forty rounds of a 100 ms sleep plus 100 ms of main-looper
        // time.
        settle(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // With no next activity the splash itself is reported; otherwise the class named in the
        // intent's component is built with that intent, so its extras reach it.
        Activity shown = next == null ? splash : (Activity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        settle(Duration.ofSeconds(2));
        System.out.println("Activity reached: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        // createBitmap refuses a zero width or height, so the window must have been laid out by
        // now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** Lets the network threads answer and the main looper run what they post, for the given time. */
    private static void settle(Duration time) throws InterruptedException {
        for (long waited = 0; waited < time.toMillis(); waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
