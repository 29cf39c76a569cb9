/*
 * AR scene screen that places selectable models on detected planes, switching between an edit mode
 * and a camera mode for screenshots and video. The item comes in as a serializable intent extra
 * and is read in beforeCreate. initViews binds the presenter, sets up the AR fragment, recording
 * helper, model list and screen capture, and the presenter drives the UI back through the
 * ArDetailView methods. onResume creates the ARCore session once permission and any install allow
 * it, and onPause pauses the scene and stops a running recording.
 */
package com.galvodor.ui.ardetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.CamcorderProfile;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.ArDetailBinding;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.io.ArPermissions;
import com.galvodor.ui.ardetail.capture.ScreenCapture;
import com.galvodor.ui.ardetail.view.ArRecordingView;
import com.galvodor.ui.view.dialog.CaptureShareDialog;
import com.galvodor.ui.view.dialog.VideoPlayDialog;
import com.galvodor.util.StringUtils;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.sceneform.ux.WritingArFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArDetailActivity extends MVPActivity implements ArDetailContract.ArDetailView, ScreenCapture.ScreenshotCallback, ArRecordingView.RecordingListener, BaseArFragment.OnTapArPlaneListener {
    /**
     * Null when the intent has no obj extra; the title is then left unset, but setupItemList still
     * passes the null to addModel.
     */
    private ArDetailItem item = null;

    private WritingArFragment arFragment;

    private ArSceneView arSceneView;
    /**
     * Created in setupItemList; showItems writes the presenter's models into it.
     */
    private ModelSelectAdapter adapter;
    private ArHelper helper;
    private ScreenCapture screenCapture;
    /**
     * Passed to createSession on each resume; becomes true after a null session came back while
     * camera permission was granted.
     */
    private boolean installRequested;

    @Override
    protected BasePresenter createPresenter() {
        return createArDetailPresenter();
    }

    /**
     * The item must be Serializable because it travels as the obj extra that beforeCreate reads
     * back.
     */
    public static void start(Context activity, ArDetailItem item) {
        Intent intent = new Intent(activity, ArDetailActivity.class);
        intent.putExtra("obj", item);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeCreate() {
        super.beforeCreate();
        // A missing extra gives null here.
        item = (ArDetailItem) getIntent().getSerializableExtra("obj");
    }

    protected ArDetailPresenter createArDetailPresenter() {
        return appComponent.getPresenterComponent().createArDetail();
    }

    @Override
    protected void initViews() {
        ((ArDetailBinding) binding).setPresenter((ArDetailPresenter) presenter);
        if (item != null) {
            ((ArDetailBinding) binding).tvTitle.setText(StringUtils.trimOrEmpty(item.getSize()));
        }

        // The layout must hold a WritingArFragment with id ux_fragment, as the next line uses it
        // at once.
        arFragment = (WritingArFragment) getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        arSceneView = arFragment.getArSceneView();
        arFragment.setOnTapArPlaneListener(this);
        helper = new ArHelper();
        int orientation = getResources().getConfiguration().orientation;
        // Recording is set to the 2160p camcorder profile and to the screen orientation at setup
        // time.
        helper.configure(CamcorderProfile.QUALITY_2160P, orientation);
        helper.setSceneView(arFragment.getArSceneView());
        ((ArDetailPresenter) presenter).showEditMode();

        // The adapter is created inside before addModel runs, since showItems writes to it.
        setupItemList();
        screenCapture = new ScreenCapture(this);
        screenCapture.setCallback(this);
    }

    @Override
    public void showEditControls() {
        ((ArDetailBinding) binding).rlLeft.setVisibility(View.VISIBLE);
        ((ArDetailBinding) binding).rlRight.setVisibility(View.VISIBLE);
        ((ArDetailBinding) binding).tvTitle.setVisibility(View.VISIBLE);
        ((ArDetailBinding) binding).rlCamera.setVisibility(View.GONE);
    }

    /**
     * The recording listener is only set here, so recording callbacks arrive after the camera
     * controls have been shown.
     */
    @Override
    public void showCameraControls() {
        ((ArDetailBinding) binding).rlLeft.setVisibility(View.GONE);
        ((ArDetailBinding) binding).rlRight.setVisibility(View.GONE);
        ((ArDetailBinding) binding).tvTitle.setVisibility(View.GONE);
        ((ArDetailBinding) binding).rlCamera.setVisibility(View.VISIBLE);
        ((ArDetailBinding) binding).recordingView.setRecordingListener(this);
    }

    @Override
    public void showItems(List<ArModel> models) {
        adapter.setItems(models);
        // The model strip is shown only when the presenter holds more than one model.
        setModelStripVisible(((ArDetailPresenter) presenter).hasMultipleModels());
    }

    /**
     * Runs on the main thread for each posted holder; a non-null holder loads that furniture by
     * id, and placed models are restored either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ArDetailItemHolder holder) {
        if (holder != null) {
            ((ArDetailPresenter) presenter).loadFurniture(holder.getItem().getId());
        }
        ((ArDetailPresenter) presenter).restorePlacedModels();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Only the camera permission is checked and the result arrays are ignored; without the
        // permission the activity finishes, first opening app settings when no rationale is to be
        // shown.
        if (!ArPermissions.hasCameraPermission(this)) {
            if (!ArPermissions.shouldShowRationale(this)) {
                ArPermissions.openAppSettings(this);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before initViews has found the scene view there is nothing to resume.
        if (arSceneView == null) {
            return;
        }

        // A null session means permission or an ARCore install is still pending. With the camera
        // already granted, the install was asked for, so the next attempt does not ask again.
        if (arSceneView.getSession() == null) {
            try {
                Session session = ArPermissions.createSession(this, installRequested);
                if (session == null) {
                    // Returning here skips resuming the scene, so the next onResume tries to build
                    // the session again.
                    installRequested = ArPermissions.hasCameraPermission(this);
                    return;
                } else {
                    arSceneView.setupSession(session);
                }
            } catch (UnavailableException e) {
                ArPermissions.showSessionError(this, e);
            }
        }

        try {
            arSceneView.resume();
        } catch (CameraNotAvailableException ex) {
            ArPermissions.showCameraError(this, "Unable to get camera", ex);
            // Without the camera the scene cannot run, so the screen closes after the error is
            // shown.
            finish();
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (arSceneView != null) {
            arSceneView.pause();
        }
        // A running recording is stopped on pause; the toggle's return value is ignored, so no
        // playback dialog opens from here.
        if (helper.isRecording()) {
            helper.toggleRecording();
        }
    }

    private void setupItemList() {
        adapter = new ModelSelectAdapter(this);
        ((ArDetailBinding) binding).lvModel.setAdapter(adapter);
        ((ArDetailBinding) binding).lvModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ArDetailPresenter) presenter).selectModel(position);
            }
        });
        ((ArDetailPresenter) presenter).addModel(item);

        // 291 is only the request code; onRequestPermissionsResult does not look at request codes.
        ArPermissions.requestCameraPermission(this, 291);
    }

    public void setModelStripVisible(boolean visible) {
        ((ArDetailBinding) binding).llModelStrip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs the base handling first, then sends the four model and mode buttons to the presenter;
     * other ids fall through.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_add_model:
                ((ArDetailPresenter) presenter).openModelSelect();
                break;
            case R.id.btn_delete:
                ((ArDetailPresenter) presenter).removeSelectedModel();
                break;
            case R.id.btn_camera:
                ((ArDetailPresenter) presenter).showCameraMode();
                break;
            case R.id.btn_back_video:
                ((ArDetailPresenter) presenter).showEditMode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to screenCapture before the check for a refused prompt.
        screenCapture.onActivityResult(requestCode, resultCode, data);
        // A refused capture prompt brings back the capture controls that onShortPressed hid.
        if (requestCode == 1 && resultCode != RESULT_OK) {
            setCaptureControlsVisible(true);
        }
    }

    @Override
    public WritingArFragment getArFragment() {
        return arFragment;
    }

    /**
     * Hides or shows the recording button and the back-to-edit button together.
     */
    public void setCaptureControlsVisible(boolean visible) {
        ((ArDetailBinding) binding).recordingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        ((ArDetailBinding) binding).btnBackVideo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        // With no screenshot (no frame came) only the capture controls come back.
        if (bitmap != null) {
            CaptureShareDialog dialog = new CaptureShareDialog(this, bitmap);
            dialog.show();
        }
        setCaptureControlsVisible(true);
    }

    /**
     * The capture controls are hidden while capturing, and onCaptured shows them again.
     */
    @Override
    public void onShortPressed() {
        screenCapture.requestCapture();
        setCaptureControlsVisible(false);
    }

    @Override
    public void onRecordingStarted() {
        // The guard stops a repeated start callback from toggling an active recording off.
        if (helper.isRecording()) {
            return;
        }
        helper.toggleRecording();
    }

    @Override
    public void onRecordingStopped() {
        // The guard stops a stop callback from starting a recording when none is running.
        if (!helper.isRecording()) {
            return;
        }
        boolean stop = helper.toggleRecording();
        // A false return from the toggle opens the recorded file for playback, and a true return
        // shows nothing.
        if (!stop) {
            String filePath = helper.getRecordedFile().getAbsolutePath();
            VideoPlayDialog dialog = new VideoPlayDialog(this, filePath);
            dialog.show();
        }
    }

    /**
     * Each plane tap asks the presenter to place the selected model at the hit.
     */
    @Override
    public void onTapPlane(HitResult hit, Plane plane, MotionEvent motionEvent) {
        ((ArDetailPresenter) presenter).placeSelectedModel(hit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ar_detail;
    }
}
