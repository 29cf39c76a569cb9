/*
 * Lets the user pick an avatar image through a bottom sheet with camera, gallery and cancel
 * buttons. A camera or gallery click asks for permissions through RxPermissions, dismisses the
 * sheet, and then starts a camera or gallery request. The host passes the result to
 * onActivityResult, which starts a 1:1 crop into a new temp file kept in avatarUri. When the crop
 * returns RESULT_OK, that URI goes to the registered OnAvatarSelectedListener. photoUri and
 * avatarUri carry state from each request to its result, so results must reach the same dialog
 * instance that started the request.
 */
package com.galvodor.ui.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.galvodor.R;
import com.galvodor.util.StorageUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bottom sheet that offers a camera shot or a gallery pick, then a square crop (or, on a device with
 * no crop screen, the image as it is). The host must forward its onActivityResult here, because
 * results return to the activity or fragment that started the request.
 */
public class AvatarSelectDialog extends Dialog {
    private Activity activity;
    private Fragment fragment;
    /**
     * Bound once so all three buttons share one listener; field initializers run before the
     * constructor body, so it is set by the time initViews attaches it.
     */
    private View.OnClickListener clickListener = this::onViewClick;
    private View takePhotoButton;
    private View galleryButton;
    private View cancelButton;
    /**
     * Where the camera writes its picture; set in takePhoto and read when request 1 returns, where
     * it becomes the crop input.
     */
    private Uri photoUri;
    /**
     * Crop target: a new temp file for each selection, set back to null when any step is
     * cancelled.
     */
    private Uri avatarUri;
    private OnAvatarSelectedListener avatarListener;

    public AvatarSelectDialog(Activity activity) {
        super(activity, R.style.transparent_dialog_style);
        // initViews runs before activity is stored; it only touches the dialog's own views and
        // window.
        initViews(activity);
        this.activity = activity;
    }

    /**
     * Results go to the fragment when one is set and to the activity otherwise, so that host is
     * the one that must forward onActivityResult.
     */
    private boolean usesFragment() {
        return fragment != null;
    }

    private void startForResult(Intent intent, int requestCode) {
        if (usesFragment()) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void initViews(Context context) {
        setContentView(R.layout.dialog_select_avatar);
        setCanceledOnTouchOutside(true);
        // Pinned to the bottom at full width, with a height that follows the layout, so the window
        // acts as a bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        takePhotoButton = findViewById(R.id.take_photo);
        galleryButton = findViewById(R.id.select_from_gallery);
        cancelButton = findViewById(R.id.cancel);

        takePhotoButton.setOnClickListener(clickListener);
        galleryButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    /**
     * Cancel has no branch of its own: dismiss() below runs for every click, cancel included.
     */
    private void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.take_photo) {
            // The camera path asks for storage write as well as camera access, because the shot is
            // saved as a file in the images directory; request emits one Boolean for the combined
            // grant.
            RxPermissions.getInstance(getContext())
                   .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                   .subscribe(this::onCameraPermission);
        } else if (viewId == R.id.select_from_gallery) {
            RxPermissions.getInstance(getContext())
                   .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                   .subscribe(this::onGalleryPermission);
        }
        dismiss();
    }

    private void onCameraPermission(Boolean granted) {
        takePhoto();
    }

    private void onGalleryPermission(Boolean granted) {
        pickFromGallery();
    }

    /**
     * Only one listener is kept, and a later call replaces it; with none set, a finished crop
     * reaches no one.
     */
    public void setOnAvatarSelectedListener(OnAvatarSelectedListener listener) {
        this.avatarListener = listener;
    }

    // request code 2: choose from gallery
    protected void pickFromGallery(){
        try {
            // ACTION_PICK on the external image collection is tried first; if no app handles it,
            // ACTION_GET_CONTENT in a chooser is used instead, both with request code 2.
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startForResult(photoPickerIntent, 2);
        } catch (ActivityNotFoundException anfe){
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }


    // request code 1: capture with the camera
    protected void takePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(getContext(), "com.galvodor.fileprovider", createImageFile());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                photoUri = Uri.fromFile(createImageFile());
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startForResult(intent, 1);
        } catch (Exception e) {

        }
    }

    /**
     * Makes an empty, uniquely named .jpg in the app's images directory, using the current time in
     * milliseconds as the prefix; on an IOException it returns null.
     */
    private File createImageFile() {
        File file = null;
        try {
            file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", StorageUtils.getImagesDirectory(getContext()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    // request code 0: crop
    private void cropImage(Uri uri, Uri output) {
        try {
            // Platform crop intent: 1:1 aspect, scaled to 300×300, JPEG written to output instead
            // of being returned as bitmap data, with the result on request code 0.
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("return-data", false);
            intent.putExtra("noFaceDetection", true);
            startForResult(intent, 0);
        } catch (ActivityNotFoundException anfe) {
            // No crop screen on the device: the image itself, copied to the crop target, is the avatar.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(output.getPath())) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read stops returning a positive count; it returns -1
                // at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Runs the crop's success path directly, so the listener gets the uncropped copy
                // in the same way it would get a cropped image.
                onActivityResult(0, Activity.RESULT_OK, null);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Request codes are 1 for the camera, 2 for the gallery and 0 for the crop. avatarUri is set
     * before the crop starts and reaches the listener only when the crop returns RESULT_OK (or at
     * once when there is no crop screen). A cancel at any step clears it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A new temp file is made for each result, so an earlier avatar file is
                        // not overwritten.
                        avatarUri = Uri.fromFile(createImageFile());
                        cropImage(photoUri, avatarUri);
                    } catch (NullPointerException e) {

                    }
                } else {
                    avatarUri = null;
                }
                break;

            case 2:
                // The gallery gives the chosen image as data.getData(); a result with no data is
                // handled like a cancel.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        avatarUri = Uri.fromFile(createImageFile());
                        cropImage(data.getData(), avatarUri);
                    } catch (NullPointerException e) {

                    }
                } else {
                    avatarUri = null;
                }
                break;

            case 0:
                // A cancelled crop clears avatarUri, so no URI from this round is kept.
                if (resultCode != Activity.RESULT_OK) {
                    avatarUri = null;
                }
                else {
                    if (avatarListener != null) {
                        avatarListener.selectedAvatar(avatarUri);
                    }
                }
                break;
        }
    }

    public interface OnAvatarSelectedListener {
        void selectedAvatar(Uri uri);
    }
}
