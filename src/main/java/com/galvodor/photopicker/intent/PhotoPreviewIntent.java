/*
 * An Intent aimed at PhotoActivity that carries, as extras under that activity's keys, the photo
 * list and the position to show first.
 */
package com.galvodor.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.galvodor.photopicker.PhotoActivity;

import java.util.ArrayList;

/**
 * Opens the photo viewer on a list of photos.
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context context) {
        super(context, PhotoActivity.class);
    }

    public void setCurrentItem(int position) {
        // The position indexes into the list given to setPhotoPaths.
        putExtra(PhotoActivity.EXTRA_POSITION, position);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoActivity.EXTRA_PHOTOS, paths);
    }
}
