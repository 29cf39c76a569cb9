/*
 * Lets the user pick device photos or take a new one, and returns the chosen file paths. onCreate
 * reads the mode, the camera-cell flag, the limit and any preselected paths from the intent, loads
 * image paths from MediaStore newest first, and builds a three-column grid with a done button
 * above it. When the camera cell is shown it sits at position 0 and shifts every photo index by
 * one. In single mode a tap returns that one path at once. In multi mode taps toggle paths up to
 * maxTotal, and the done button returns the list. A successful camera shot is added and returned
 * directly; every return uses RESULT_OK with EXTRA_RESULT.
 */
package com.galvodor.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvodor.util.StorageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the photos on the device, newest first; the first cell can take a new photo. The
 * chosen paths are returned in {@link #EXTRA_RESULT}.
 */
public class PhotoPickerActivity extends Activity {
    /**
     * Intent keys read in onCreate and written by finishWithResult.
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_MAX_TOTAL = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Request code that ties the camera result back to takePhoto.
     */
    private static final int REQUEST_CAMERA = 100;

    private final List<String> photos = new ArrayList<>();
    private ArrayList<String> selected;
    private boolean multi;
    private boolean showCamera;
    private int maxTotal;
    private File cameraFile;
    private Button doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Multi mode only when the extra equals the name of SelectModel.MULTI; any other value, or
        // none, means single selection.
        multi = SelectModel.MULTI.name().equals(getIntent().getStringExtra(EXTRA_SELECT_MODE));
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        // Single mode is fixed at 1. Multi mode uses the caller's limit, with 9 as the default.
        maxTotal = multi ? getIntent().getIntExtra(EXTRA_MAX_TOTAL, 9) : 1;
        selected = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED);
        // Copied, so toggling here never changes the caller's list.
        selected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        // The query runs synchronously, so photos is full before the adapter is created.
        loadPhotos();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWithResult());
        root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        // A height of 0 with weight 1 lets the grid fill all space below the button.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showSelectedCount();
    }

    private void loadPhotos() {
        // Only the DATA column, a file path, is projected, so the loop reads it at column 0.
        // DATE_ADDED descending puts the newest images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The resolver can return null; the grid then shows only the camera cell, if any.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            photos.add(cursor.getString(0));
        }
        cursor.close();
    }

    private void onCellClick(int position) {
        if (showCamera && position == 0) {
            takePhoto();
            return;
        }
        // With the camera cell shown, grid position 3 maps to photos[2]; without it, position 3
        // maps to photos[3].
        String path = photos.get(showCamera ? position - 1 : position);
        if (!multi) {
            selected.clear();
            selected.add(path);
            finishWithResult();
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxTotal) {
            selected.add(path);
        } else {
            // At the limit the selection stays unchanged; with 9 of 9 chosen, a tenth tap only
            // shows the toast.
            Toast.makeText(this, "最多选择" + maxTotal + "张", Toast.LENGTH_SHORT).show();
        }
        // Both refreshes are needed: the label shows the new count, and getView redraws frames
        // from selected.
        showSelectedCount();
        adapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        // The timestamp in the name keeps each shot in its own file. The path is kept in
        // cameraFile for onActivityResult.
        cameraFile = new File(StorageUtils.getImagesDirectory(this), "photo_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared with this package name plus
        // ".fileprovider" that covers this directory; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app permission to write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no app able to handle the capture intent, nothing starts and the picker stays open.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for this request, a successful result, and a file that now exists on disk; any
        // other result leaves the picker open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            if (!multi) {
                selected.clear();
            }
            // In single mode the list was just cleared, so the shot is always added. In multi mode
            // at the limit the shot is left out, yet the picker still returns.
            if (selected.size() < maxTotal) {
                selected.add(cameraFile.getAbsolutePath());
            }
            finishWithResult();
        }
    }

    private void showSelectedCount() {
        // Shows the count over the limit, such as 2 of 9.
        doneButton.setText("完成(" + selected.size() + "/" + maxTotal + ")");
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell when the camera entry is shown.
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // null marks the camera cell; getView relies on this to choose the cell type.
            return showCamera && position == 0 ? null : photos.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Square cells a third of the grid's width: a width of 1080 pixels gives 360-pixel
            // cells.
            int size = parent.getWidth() / 3;
            String path = (String) getItem(position);
            if (path == null) {
                // The camera cell is built new each time. A recycled convertView can be this
                // TextView, which is why the photo branch checks instanceof before reusing it.
                TextView camera = new TextView(parent.getContext());
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A chosen photo is framed in the accent colour.
            boolean chosen = selected.contains(path);
            // An 8-pixel inset reveals the background colour around the image as a frame; unchosen
            // cells drop both the inset and the colour.
            image.setPadding(chosen ? 8 : 0, chosen ? 8 : 0, chosen ? 8 : 0, chosen ? 8 : 0);
            image.setBackgroundColor(chosen ? Color.rgb(0xFF, 0x98, 0x00) : Color.TRANSPARENT);
            ImageLoader.getInstance().displayImage(PhotoActivity.toUri(path), image);
            return image;
        }
    }
}
