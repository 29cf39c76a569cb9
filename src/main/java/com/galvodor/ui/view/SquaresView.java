/*
 * Lays out images from a URL list three to a row, each row being its own horizontal LinearLayout
 * stacked vertically. Every image takes the size from setItemSize, which is read when the layout
 * params are made, so it must be called before setImageUrls. Images load through the shared
 * ImageLoader over a placeholder. A tap reports the image view and its index in the list.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvodor.R;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Pictures in rows of three, each of the given size, with x30 between them.
 */
public class SquaresView extends LinearLayout {

    private static final int COLUMNS = 3;

    private int itemWidth;
    private int itemHeight;
    private ItemClickListener listener;

    public SquaresView(Context context) {
        this(context, null);
    }

    public SquaresView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setImageUrls(List<String> urls) {
        removeAllViews();
        // The same gap is used between rows and between images within a row.
        int gap = getResources().getDimensionPixelSize(R.dimen.x30);
        LinearLayout row = null;
        // A null list clears the view and adds nothing.
        for (int i = 0; urls != null && i < urls.size(); i++) {
            // Example: indexes 0, 3 and 6 each open a new row, and index 4 joins the row opened at
            // 3.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The first row gets no top margin, so gaps fall only between rows.
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.default_error);
            LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            // The first image of each row has no left margin, so a full row of width w images
            // spans 3w plus two gaps.
            params.leftMargin = i % COLUMNS == 0 ? 0 : gap;
            row.addView(imageView, params);
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(urls.get(i)), imageView);
            // A final copy of i lets the click lambda keep this image's own index.
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
