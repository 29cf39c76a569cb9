/*
 * An Intent aimed at PhotoPickerActivity. Each setter stores one option as an extra under that
 * activity's keys, so all setters must be called before the intent is started.
 */
package com.galvodor.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.galvodor.photopicker.PhotoPickerActivity;
import com.galvodor.photopicker.SelectModel;

import java.util.ArrayList;

/**
 * Opens the photo picker; the picked paths come back in {@link PhotoPickerActivity#EXTRA_RESULT}.
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        // The mode is stored as the constant's name, such as "MULTI", not as its ordinal. A null
        // model throws here.
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model.name());
    }

    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    public void setMaxTotal(int total) {
        // The limit is stored as an int extra, and a second call replaces the earlier value.
        putExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, total);
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_DEFAULT_SELECTED, paths);
    }
}
