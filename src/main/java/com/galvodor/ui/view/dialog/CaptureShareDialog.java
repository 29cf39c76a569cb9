/*
 * Shows a captured bitmap full screen with buttons to save it to the gallery or share it. Both use
 * one PNG in the app's images directory, named from the time the dialog was built. Saving writes
 * the file if it is missing, adds it to MediaStore and posts 101 with the path, or 102, to
 * saveHandler, which records the outcome for later clicks. Sharing reuses the same file and writes
 * it first if needed. The static save helpers need only a context, not a dialog instance.
 */
package com.galvodor.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvodor.R;
import com.galvodor.util.DateUtils;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.ShareUtils;
import com.galvodor.util.StorageUtils;
import com.galvodor.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CaptureShareDialog extends BaseDialog {
    private String fileName;
    private ImageView imageView;
    private Bitmap bitmap;
    private Activity activity;
    private boolean saved = false;
    private String savedPath = "";
    /**
     * Handler() binds to the looper of the thread that builds the dialog; 101 marks the image
     * saved and stores the path from msg.obj, and 102 marks it unsaved.
     */
    private Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    saved = true;
                    savedPath = String.valueOf(msg.obj);
                    ToastUtils.showToastText(getContext(), "已保存至：" + savedPath);
                    break;
                case 102:
                    saved = false;
                    ToastUtils.showToastText(getContext(), "保存失败");
                    break;
            }
        }
    };

    public CaptureShareDialog(Activity activity, Bitmap bitmap) {
        super(activity, R.style.ardetail_dialog_style);
        this.activity = activity;
        this.bitmap = bitmap;
        // Fixed at construction, so save and share in one dialog write and reuse the same file.
        fileName = "capture_" + DateUtils.currentCompactTime() + ".png";
    }

    @Override
    public void show() {
        super.show();
        // Overrides BaseDialog's narrower width so the dialog fills the screen.
        WindowManager.LayoutParams lParams = getWindow().getAttributes();
        lParams.width = DisplayUtils.getScreenWidth(getContext());
        lParams.height = DisplayUtils.getScreenHeight(getContext());
        getWindow().setAttributes(lParams);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.dialog_ardetail_capture, null);
    }

    @Override
    protected void bindViews(View view) {
        imageView = view.findViewById(R.id.ivShare);
        resizeImage(imageView);
        imageView.setImageBitmap(bitmap);

        view.findViewById(R.id.ivExit).setOnClickListener(this);
        view.findViewById(R.id.btnShare).setOnClickListener(this);
        view.findViewById(R.id.btnSave).setOnClickListener(this);
    }

    /**
     * Sets the view to 70% of screen width and keeps the bitmap's aspect ratio: a 1080 px screen
     * and a 1000×2000 bitmap give 756×1512.
     */
    private void resizeImage(View imageView) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int wantWidth = DisplayUtils.getScreenWidth(getContext()) * 7 / 10;
        int wantHeight = height * wantWidth / width;

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // A view that is not attached to a parent can have no layout params, so new ones are made.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(wantWidth, wantHeight);
        }
        lp.width = wantWidth;
        lp.height = wantHeight;
        imageView.setLayoutParams(lp);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.btnSave:
                saveImage();
                break;
            case R.id.btnShare:
                share(view);
                break;
            case R.id.ivExit:
                dismiss();
                break;
        }
    }

    private void share(View view) {
        File directory = StorageUtils.getImagesDirectory(getContext());
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        if (!file.exists()) {
            saveBitmap(getContext(), bitmap, fileName);
            // saveBitmap reports failure only by leaving no file, so a second exists check decides
            // whether sharing can go on.
            if (!file.exists()) {
                ToastUtils.showToastText(getContext(), "保存失败");
                return;
            }
        }
        ShareUtils.shareBasic(activity, view, view.getContext().getString(R.string.app_name),
                view.getContext().getString(R.string.app_name), file.getAbsolutePath());
    }

    private void saveImage() {
        // After one save, pressing Save again only shows the stored path instead of adding the
        // image to the gallery a second time.
        if (saved) {
            ToastUtils.showToastText(getContext(), "图片已保存至：" + savedPath);
        } else {
            saveAndNotify(getContext(), bitmap, fileName, saveHandler);
        }
    }

    /**
     * The bytes are PNG, as the file name says. Errors are logged and a partly written file is
     * deleted, so the file is missing afterwards.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File directory = StorageUtils.getImagesDirectory(context);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress returns false when it cannot encode; this is turned into an IOException so
            // the partial file is deleted. The quality of 100 has no effect for lossless PNG.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("not written: " + file);
            }
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            // Closes again for the paths that threw before the close in the try; closing a stream
            // that is already closed has no effect.
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void saveAndNotify(Context context, Bitmap bitmap, String fileName, Handler handler) {
        File directory = StorageUtils.getImagesDirectory(context);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        // An existing file is reused, so a share followed by a save writes the bitmap only once.
        if (!file.exists()) {
            saveBitmap(context, bitmap, fileName);
        }
        try {
            // 101 carries the path of the written file; 102 is sent only when the MediaStore
            // insert fails.
            insertIntoGallery(context, file, fileName);
            Message msg = handler.obtainMessage(101);
            msg.obj = file.getAbsolutePath();
            msg.sendToTarget();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.obtainMessage(102).sendToTarget();
        }
    }

    public static void insertIntoGallery(Context context, File file, String fileName) throws FileNotFoundException {
        // insertImage adds the image to MediaStore and returns its content URI, or null when the
        // insert fails. The stored path is then looked up and broadcast to the media scanner.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        if (url == null) {
            // The null result is turned into FileNotFoundException, the one failure saveAndNotify
            // catches and reports with 102.
            throw new FileNotFoundException("not inserted: " + file.getAbsolutePath());
        }
        scanFile(new File(getPathFromUri(Uri.parse(url), context)), context);
    }

    private static void scanFile(File file, Context ctx) {
        Intent scanIntent = new Intent();
        scanIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index the stored copy so gallery apps show it.
        scanIntent.setData(Uri.fromFile(file));
        ctx.sendBroadcast(scanIntent);
    }

    /**
     * Returns the DATA column of the first row, the file path MediaStore holds for the URI.
     */
    private static String getPathFromUri(Uri uri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String res = cursor.getString(index);
        cursor.close();
        return res;
    }
}
