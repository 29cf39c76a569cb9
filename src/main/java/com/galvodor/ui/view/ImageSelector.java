/*
 * Keeps the picked image paths and shows them as square cells in a four-column grid, with an add
 * cell always last. Cell size comes from the screen width, the insets, the spacing and the
 * padding. Tapping the add cell requests camera and storage permission and, once granted, opens
 * the picker with the current selection and the max count. Tapping an image opens the preview at
 * its position. Only a picker result (code 11, RESULT_OK) replaces the selection and rebuilds the
 * adapter items. The context must be an Activity, since both launches cast it.
 */
package com.galvodor.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galvodor.R;
import com.galvodor.base.BaseListAdapter;
import com.galvodor.base.ItemViewHolder;
import com.galvodor.photopicker.PhotoPickerActivity;
import com.galvodor.photopicker.SelectModel;
import com.galvodor.photopicker.intent.PhotoPickerIntent;
import com.galvodor.photopicker.intent.PhotoPreviewIntent;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked image paths plus an "add" cell; picking and previewing run in other activities
 * and the results come back to the hosting activity, which hands them to onActivityResult.
 */
public class ImageSelector extends LinearLayout {
    /**
     * Built in code as an ExtendGridView, then added as this view's only child.
     */
    private GridView gridView;
    /**
     * Used both for the grid's column count and as the divisor for the cell width.
     */
    private int columnCount = 4;
    private ArrayList<String> selectedImages = new ArrayList<String>();//已选图片列表
    private int maxSelectCount = 9;//最大选择数
    private RxPermissions permissionRequester;
    private ImageAdapter adapter;

    /**
     * Replaced in initView by the computed cell width; both view holders read it when they size a
     * new cell.
     */
    private int itemSize = 90;
    /**
     * Both spacings are replaced in initView by DisplayUtils.dip2px of 8 before the cell size is
     * computed.
     */
    private int horizontalSpacing = 10;
    private int verticalSpacing = 10;
    /**
     * The insets are read from attributes as pixel dimensions and subtracted from the screen width
     * when sizing cells.
     */
    private int leftInset;
    private int rightInset;

    public ImageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array is recycled even if a read throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageSelector);
        try {
            // Without the attributes, maxSelectCount stays 9 and both insets are 0.
            maxSelectCount = array.getInt(R.styleable.ImageSelector_maxCount, 9);
            leftInset = (int) array.getDimension(R.styleable.ImageSelector_leftInset, 0);
            rightInset = (int) array.getDimension(R.styleable.ImageSelector_rightInset, 0);
        } finally {
            array.recycle();
        }
        // Must run after the attributes are read, because the cell size uses leftInset and
        // rightInset.
        initView();
    }

    /**
     * Returns the field itself, which each picker result clears and refills, so a caller holding
     * it sees later changes.
     */
    public ArrayList<String> getSelectImages() {
        return selectedImages;
    }

    private void initView() {
        permissionRequester = RxPermissions.getInstance(getContext());
        permissionRequester.setLogging(true);
        horizontalSpacing = DisplayUtils.dip2px(getContext(), 8);
        verticalSpacing = DisplayUtils.dip2px(getContext(), 8);
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        // Worked example: a 1080 px screen, no insets or padding and 24 px spacing give (1080 -
        // 3*24) / 4 = 252 px; integer division drops any remainder, and padding is read as it
        // stands at construction.
        itemSize = (screenWidth - leftInset - rightInset - (columnCount - 1) * horizontalSpacing
                - getPaddingLeft() - getPaddingRight()) / columnCount;
        gridView = new ExtendGridView(getContext());
        gridView.setNumColumns(columnCount);
        gridView.setHorizontalSpacing(horizontalSpacing);
        gridView.setVerticalSpacing(verticalSpacing);
        gridView.setGravity(Gravity.CENTER);
        adapter = new ImageAdapter(getContext());
        gridView.setAdapter(adapter);
        // The grid starts with only the add cell, so position 0 opens the picker before anything
        // is picked.
        List<ImageItem> addItems = new ArrayList<>();
        addItems.add(ImageItem.createAddItem());
        adapter.setItems(addItems);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell is always last, so every position before it matches the same index
                // in selectedImages, which the preview uses as its current item.
                if (adapter.getItem(position).isAddCell()) {
                    // Both permissions are requested together, and the single Boolean emitted is
                    // passed to onPermissionResult.
                    RxPermissions.getInstance(view.getContext()).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::onPermissionResult);
                } else {
                    openPhotoPreview(position);
                }
            }

            private void onPermissionResult(Boolean granted) {
                // When permission is denied nothing opens and no message is shown.
                if (granted) {
                    openPhotoPicker();
                }
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The hosting activity forwards its results here: the paths picked (request 11) become the
     * selection and are shown before the add cell.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, including the preview's 12, or a cancelled picker leaves the
        // selection as it was.
        if (requestCode != 11 || resultCode != Activity.RESULT_OK)
            return;
        selectedImages.clear();
        // The selection is replaced, not appended to, since the picker was given the current
        // paths; e.g. 2 picked, then 3 returned, leaves those 3 plus the add cell.
        selectedImages.addAll(data.getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT));
        List<ImageItem> items = new ArrayList<>();
        for (String path : selectedImages)
            items.add(ImageItem.createImageItem(path));
        // The add cell is appended even when the selection already holds maxSelectCount paths.
        items.add(ImageItem.createAddItem());
        adapter.setItems(items);
    }

    private void openPhotoPicker() {
        PhotoPickerIntent intent = new PhotoPickerIntent(getContext());
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        // The picker is limited to maxSelectCount in total and starts from the current selection,
        // so it returns the whole new set.
        intent.setMaxTotal(maxSelectCount);
        intent.setSelectedPaths(selectedImages);
        ((Activity) getContext()).startActivityForResult(intent, 11);
    }

    private void openPhotoPreview(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(getContext());
        // The position comes straight from the grid tap; it matches the index in selectedImages
        // because the add cell is last.
        intent.setCurrentItem(position);
        intent.setPhotoPaths(selectedImages);
        ((Activity) getContext()).startActivityForResult(intent, 12);
    }

    /**
     * One grid cell: either an image path or the add marker, whose path stays null.
     */
    private static class ImageItem {
        private String path;

        //为true时表示添加按钮项
        private boolean addCell = false;

        public String getPath() {
            return path;
        }

        public boolean isAddCell() {
            return addCell;
        }

        public void setAddCell(boolean addCell) {
            this.addCell = addCell;
        }

        public static ImageItem createImageItem(String path) {
            ImageItem item = new ImageItem();
            item.path = path;
            return item;
        }

        public static ImageItem createAddItem() {
            ImageItem item = new ImageItem();
            item.setAddCell(true);
            return item;
        }
    }

    private class ImageAdapter extends BaseListAdapter<ImageItem> {

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // Add cells get type 1 and images type 0, matching getViewTypeCount of 2, so a
            // recycled view is only reused for a cell of the same kind.
            if (getItem(position).isAddCell())
                return 1;
            else
                return 0;
        }

        @Override
        protected ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Only type 1 gets the add holder; any other type gets the image holder.
            switch (viewType) {
                case 1: {
                    return new AddImageViewHolder(inflater.inflate(R.layout.item_image_selector_add, parent, false));
                }
            }
            return new ImageViewHolder(inflater.inflate(R.layout.item_image_selector, parent, false));
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
    }

    private class ImageViewHolder extends ItemViewHolder<ImageItem> {

        private FittedImageView imageView;
        private View container;

        public ImageViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.flImage);
            imageView = itemView.findViewById(R.id.ivImage);
            // Forces the frame to an itemSize square, creating params when the inflated layout
            // gave none.
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(itemSize, itemSize);
            } else {
                params.width = itemSize;
                params.height = itemSize;
            }
            container.setLayoutParams(params);
        }

        @Override
        protected void onBind(ImageItem item) {
            // Loads the trimmed path with the default image as both placeholder and error image,
            // centre-cropped to fill the square cell.
            Glide.with(ImageSelector.this.getContext()).load(StringUtils.trimOrEmpty(item.getPath())).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(imageView);
        }
    }

    private class AddImageViewHolder extends ItemViewHolder<ImageItem> {
        private View container;

        public AddImageViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.flImage);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(itemSize, itemSize);
            } else {
                params.width = itemSize;
                params.height = itemSize;
            }
            container.setLayoutParams(params);
        }

        @Override
        protected void onBind(ImageItem item) {

        }
    }
}
