/*
 * Runs the AR detail screen under Robolectric with native graphics and the server from ServerTest.
 * It always enters the screen the way the app does: the furniture detail screen is opened, its AR
 * button clicked, and the intent that button started is used to build ArDetailActivity. openCached
 * writes a model file into the cache first so the model loads without a download, while open
 * leaves the cache empty so the colour and download dialog appears. The tests then drive the scene
 * view, the model strip, the mode buttons and the recording button with touch events and
 * main-looper time, and read toasts and dialogs through the Robolectric shadows.
 */
package com.galvodor.ui.ardetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.databinding.ArDetailBinding;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.rxdownload.RxDownloader;
import com.galvodor.share.library.ShareDialogActivity;
import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.ui.ardetail.download.ArModelFiles;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.modelsel.ModelSelActivity;
import com.galvodor.ui.view.dialog.CaptureShareDialog;
import com.galvodor.ui.view.dialog.VideoPlayDialog;
import com.galvodor.util.EventBusUtils;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Node;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The AR screen's jobs around the AR stand-ins (no camera image, a floor plane): open for a furniture
 * item, load its model from the cache or download a colour's model, place, add, select and delete
 * models, switch modes, capture and record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArDetailActivityTest extends ServerTest {
    /**
     * The application shared by setUp and the intent-building helpers.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage is mounted and the camera and storage permissions are granted before each test,
        // so the screen opens its AR session and can read and write model and image files;
        // closesWhenTheCameraIsRefused takes the camera permission away again.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void opensForAnItemAndLoadsItsCachedModel() throws Exception {
        ArDetailActivity activity = openCached("1");
        // The binding field is cast to the generated ArDetailBinding to reach its views by name.
        ArDetailBinding binding = (ArDetailBinding) activity.binding;

        assertEquals("85x100x45cm", binding.tvTitle.getText().toString());
        // The session exists because the camera permission was granted; with it denied the same
        // getter returns null.
        assertNotNull(activity.getArFragment().getArSceneView().getSession());
        // The model strip fills asynchronously, and one entry means the cached model was loaded.
        until(() -> binding.lvModel.getAdapter().getCount() == 1);
    }

    @Test
    public void picksAColourAndDownloadsItsModelWithProgress() {
        ArDetailActivity activity = open("2");
        // Item 2 has no cached model, so opening the screen shows the download dialog as the
        // newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View download = dialog.findViewById(R.id.lyDownload);
        View use = dialog.findViewById(R.id.lyUse);
        assertEquals(View.VISIBLE, download.getVisibility());
        ViewGroup swatches = dialog.findViewById(R.id.colorContainer);
        List<Integer> colours = new ArrayList<>();
        // Reads each swatch's fill colour from its GradientDrawable background in child order,
        // which checks that every swatch has its own colour.
        for (int i = 0; i < swatches.getChildCount(); i++) {
            colours.add(((GradientDrawable) swatches.getChildAt(i).findViewById(R.id.txv).getBackground()).getColor().getDefaultColor());
        }
        assertEquals(Arrays.asList(0xFF222222, 0xFFF3E5AB, 0xFF5B8C5A), colours);

        dialog.findViewById(R.id.btnDownload).performClick();
        // The download runs off the main thread, so the check waits until the use panel has
        // replaced the download panel.
        until(() -> use.getVisibility() == View.VISIBLE);
        assertEquals("下载成功", ((TextView) dialog.findViewById(R.id.tvDownTip)).getText().toString());
        // Using the downloaded model closes the dialog and puts the model in the strip.
        dialog.findViewById(R.id.btnUse).performClick();

        assertFalse(dialog.isShowing());
        until(() -> ((ArDetailBinding) activity.binding).lvModel.getAdapter().getCount() == 1);
    }

    /** Cancel stops a running download and frees the dialog: a second cancel closes it. */
    @Test
    public void cancelStopsTheDownloadAndASecondCancelCloses() {
        open("2");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnDownload).performClick();

        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals("已取消下载!", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The dialog shows the end of a download that ended before the dialog began to listen to it. */
    @Test
    public void aDownloadThatEndsBeforeTheDialogListensStillEnds() throws Exception {
        ArDetailActivity activity = open("2");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The download URL is read from the item the intent carries, which is the same file the
        // dialog will fetch.
        String url = ((ArDetailItem) activity.getIntent().getSerializableExtra("obj")).getArFile().getAr_url();
        CountDownLatch end = new CountDownLatch(1);
        // An earlier subscriber to the download's events; its completion or its error counts the
        // latch down, marking the moment the download has ended.
        RxDownloader.getInstance().observeDownload(url).subscribe(event -> { }, error -> end.countDown(), end::countDown);
        TestScheduler io = new TestScheduler();
        // Every io() scheduler becomes a TestScheduler, so work scheduled on io is held until
        // triggerActions while the download itself still ends, as the latch shows.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            dialog.findViewById(R.id.btnDownload).performClick();
            assertTrue(end.await(10, TimeUnit.SECONDS));
            // Releases the held io work, so the dialog starts listening to a download that has
            // already ended.
            io.triggerActions();
        } finally {
            // Restores the default io scheduler even if the wait fails, so later tests do not run
            // on the TestScheduler.
            RxJavaHooks.setOnIOScheduler(null);
        }
        until(() -> dialog.findViewById(R.id.lyUse).getVisibility() == View.VISIBLE);
    }

    /**
     * A tap on the scene places the selected model on the floor once, a rebuilt node takes the old one's
     * place, and delete takes the model out of the scene.
     */
    @Test
    public void aTapPlacesTheSelectedModelAndDeleteRemovesIt() throws Exception {
        ArDetailActivity activity = openCached("1");
        until(() -> ((ArDetailBinding) activity.binding).lvModel.getAdapter().getCount() == 1);
        ArSceneView view = activity.getArFragment().getArSceneView();

        // Two taps, yet only the first places the model, so the scene ends with one anchor child.
        tap(view);
        tap(view);

        List<Node> placed = view.getScene().getChildren();
        assertEquals(1, placed.size());
        // The placed anchor's child node carries the loaded renderable.
        assertNotNull(placed.get(0).getChildren().get(0).getRenderable());
        ((ArModel) ((ArDetailBinding) activity.binding).lvModel.getAdapter().getItem(0)).reattachTransformable();
        // After reattachTransformable rebuilds the node, the anchor still has exactly one child.
        assertEquals(1, placed.get(0).getChildren().size());
        // Delete on the selected model takes its anchor out of the scene.
        activity.findViewById(R.id.btn_delete).performClick();
        assertTrue(view.getScene().getChildren().isEmpty());
    }

    /** Adds, selects and deletes models; a picked item that is gone only tells so. */
    @Test
    public void addsSelectsAndDeletesModels() throws Exception {
        ArDetailActivity activity = openCached("1");
        ListView strip = ((ArDetailBinding) activity.binding).lvModel;
        until(() -> strip.getAdapter().getCount() == 1);

        activity.findViewById(R.id.btn_add_model).performClick();
        // The add button only starts the model picker; the pick comes back as an event, which is
        // posted here by hand with the same item.
        assertEquals(ModelSelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        EventBusUtils.postEvent(ArDetailItemHolder.of((ArDetailItem) activity.getIntent().getSerializableExtra("obj")));
        // The new model is appended and becomes the selected one, second in the strip.
        until(() -> strip.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList(false, true), selection(strip));

        // Clicking the first entry moves the selection to it.
        shadowOf(strip).performItemClick(0);
        assertEquals(Arrays.asList(true, false), selection(strip));

        // Delete removes the selected model, and the one left becomes selected.
        activity.findViewById(R.id.btn_delete).performClick();
        assertEquals(Arrays.asList(true), selection(strip));

        // An id the server does not know: the event makes the screen look it up, show the
        // not-found toast and leave no dialog showing.
        ArDetailItem gone = new ArDetailItem();
        gone.setId(999);
        EventBusUtils.postEvent(ArDetailItemHolder.of(gone));
        until(() -> "家具不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void switchesBetweenEditAndCameraMode() throws Exception {
        ArDetailActivity activity = openCached("1");
        ArDetailBinding binding = (ArDetailBinding) activity.binding;

        // Camera mode hides the editing panel and shows the camera panel, and the back button
        // turns them the other way round.
        activity.findViewById(R.id.btn_camera).performClick();
        assertEquals(View.GONE, binding.rlLeft.getVisibility());
        assertEquals(View.VISIBLE, binding.rlCamera.getVisibility());

        activity.findViewById(R.id.btn_back_video).performClick();
        assertEquals(View.VISIBLE, binding.rlLeft.getVisibility());
        assertEquals(View.GONE, binding.rlCamera.getVisibility());
    }

    @Test
    public void closesWhenTheCameraIsRefused() throws Exception {
        // Takes back the camera permission granted in setUp, so no AR session is created.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ArDetailActivity activity = openCached("1");
        assertNull(activity.getArFragment().getArSceneView().getSession());

        // The permission result is delivered by calling the callback directly with a denial; the
        // activity then finishes and opens the app's details page in system settings.
        activity.onRequestPermissionsResult(291, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(activity.isFinishing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void shortPressAsksToCaptureAndARefusalBringsTheButtonBack() throws Exception {
        ArDetailActivity activity = openCached("1");
        activity.findViewById(R.id.btn_camera).performClick();
        View button = activity.findViewById(R.id.btn_recording);

        // A press released at once is a short press, which asks for permission to capture.
        press(button, 0);

        ShadowActivity.IntentForResult prompt;
        // Other activities may be started for a result before the capture prompt, so the queue is
        // drained until the one with request code 1.
        do {
            prompt = shadowOf(activity).getNextStartedActivityForResult();
        } while (prompt.requestCode != 1);
        // The recording button hides while the prompt is up.
        assertEquals(View.GONE, button.getVisibility());
        // Refusing the prompt, and then running the work posted to the main looper, brings the
        // button back.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void previewsSavesAndSharesAScreenshot() throws Exception {
        ArDetailActivity activity = openCached("1");
        // onCaptured is given a blank 300x600 bitmap, as if a screenshot had just been taken, and
        // it shows the capture share dialog.
        activity.onCaptured(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CaptureShareDialog && dialog.isShowing());

        dialog.findViewById(R.id.btnSave).performClick();
        // The save ends through work posted to the main looper, so that work is run before the
        // toast is read; the toast text doubles as the failure message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("已保存至："));

        // Share starts the share dialog with an entity whose image is a real file.
        dialog.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), share.getComponent().getClassName());
        ShareEntity entity = share.getParcelableExtra("extra_share_data");
        assertTrue(new File(entity.getImageUrl()).isFile());
    }

    /** The gallery cannot take the picture (its folder is a file): the save tells so. */
    @Test
    public void aSaveTheGalleryRefusesIsReportedAsFailed() throws Exception {
        ArDetailActivity activity = openCached("1");
        // createNewFile returns true only if nothing existed at that path, so the folder is known
        // to be absent before the file takes its place.
        assertTrue(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).createNewFile());
        activity.onCaptured(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888));

        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsAVideoAndPlaysItBack() throws Exception {
        ArDetailActivity activity = openCached("1");
        activity.findViewById(R.id.btn_camera).performClick();
        View button = activity.findViewById(R.id.btn_recording);

        // Holding the button for 16000 ms of main-looper time is a long press that records; the
        // release stops it and the playback dialog opens.
        press(button, 16000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VideoPlayDialog && dialog.isShowing());
        // The play icon is hidden because the video is already playing.
        assertEquals(View.GONE, dialog.findViewById(R.id.ivPlay).getVisibility());
        assertTrue(((VideoView) dialog.findViewById(R.id.vvMp4)).isPlaying());
    }

    /** A press the system cancels before the long-press time starts no recording. */
    @Test
    public void aCancelledPressStartsNoRecording() throws Exception {
        ArDetailActivity activity = openCached("1");
        activity.findViewById(R.id.btn_camera).performClick();
        // Same inner button lookup as in press.
        View view = ((ViewGroup) activity.findViewById(R.id.btn_recording)).getChildAt(0).findViewById(R.id.btn_recording);

        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        // Two seconds pass after the cancel, and the hidden progress bar shows that no recording
        // began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, activity.findViewById(R.id.pb_recording_update).getVisibility());
    }

    private static void tap(View view) {
        // A down and an up at the same point 50 ms apart, which the scene takes as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Touches the recording view's button down and, after the given time on the main looper, up. */
    private static void press(View recordingView, long millis) {
        // The outer recording view and its inner button share an id, so the inner one is looked up
        // from the first child.
        View view = ((ViewGroup) recordingView).getChildAt(0).findViewById(R.id.btn_recording);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the main looper's clock by the press length, running any delayed long-press
        // work before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the work the release posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Which models of the strip show as selected (no cover over them). */
    private static List<Boolean> selection(ListView strip) {
        List<Boolean> selected = new ArrayList<>();
        for (int i = 0; i < strip.getAdapter().getCount(); i++) {
            // Each row is built afresh by the adapter's getView with no recycled view, so the
            // result follows the adapter's current state rather than what the list last drew.
            selected.add(strip.getAdapter().getView(i, null, strip).findViewById(R.id.ivCover).getVisibility() == View.GONE);
        }
        return selected;
    }

    private ArDetailActivity open(String furnitureId) {
        return Robolectric.buildActivity(ArDetailActivity.class, arIntentFromFurnitureDetail(furnitureId)).setup().get();
    }

    /** Opens the AR screen for the furniture with its model file already in the cache. */
    private ArDetailActivity openCached(String furnitureId) throws Exception {
        Intent intent = arIntentFromFurnitureDetail(furnitureId);
        ArDetailItem item = (ArDetailItem) intent.getSerializableExtra("obj");
        // Writes a few bytes where ArModelFiles keeps this URL's model, before the screen starts,
        // so the screen finds the file in the cache.
        Files.write(ArModelFiles.getArFile(item.getArFile().getAr_url()).toPath(), "model".getBytes());
        return Robolectric.buildActivity(ArDetailActivity.class, intent).setup().get();
    }

    /** The intent the furniture detail screen's AR button starts. */
    private Intent arIntentFromFurnitureDetail(String furnitureId) {
        Intent intent = new Intent(app, FurnitureDetailActivity.class).putExtra("id", furnitureId);
        // The furniture detail screen loads from the server, and its AR button is clicked only
        // once its content is visible.
        FurnitureDetailActivity detail = Robolectric.buildActivity(FurnitureDetailActivity.class, intent).setup().get();
        View content = detail.findViewById(R.id.content_layout);
        until(() -> content.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnAR).performClick();
        // Returns the started intent rather than an activity, and callers build ArDetailActivity
        // from it.
        return shadowOf(detail).getNextStartedActivity();
    }
}
