/*
 * ImageView that sizes itself from one measured side. By default it fills the given width and sets
 * the height to the width times aspectRatio. It can also do the reverse, or keep the drawable's
 * own proportions. Both values come from XML attributes in the two-argument constructor, and
 * setImageUrl loads a URI with Glide using a cross-fade.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvodor.R;

public class FittedImageView extends ImageView {
    /**
     * In FITTIN_WIDTH mode this is height over width. In FITTIN_HEIGHT mode it is width over
     * height.
     */
    private float aspectRatio = 1.0f;
    private int fitMode = FITTIN_WIDTH;

    public static final int FITTIN_WIDTH = 1;
    public static final int FITTIN_HEIGHT = 2;
    public static final int FITTIN_DRAWABLE = 3;

    public FittedImageView(Context context) {
        super(context);
    }

    public FittedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The aspect ratio and the fit mode both default to 1.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FittedImageView);
        try {
            aspectRatio = a.getFloat(
                    R.styleable.FittedImageView_aspectRatio, 1);
            fitMode = a.getInteger(
                    R.styleable.FittedImageView_fitMode, FITTIN_WIDTH);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In drawable mode, if only one spec size is zero, the other is derived from the
        // drawable's intrinsic proportions with integer division. For example, a 300 px width and
        // a 600 by 400 drawable give a height of 300*400/600 = 200.
        if (fitMode == FITTIN_DRAWABLE) {
            try {
                Drawable d = getDrawable();

                if (d == null) {
                    setMeasuredDimension(0, 0);
                } else {
                    int width = View.MeasureSpec.getSize(widthMeasureSpec);
                    int height = View.MeasureSpec.getSize(heightMeasureSpec);

                    if (height == 0 && width == 0) {
                        setMeasuredDimension(width, height);
                    } else if (height == 0) {
                        height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
                        setMeasuredDimension(width, height);
                    } else if (width == 0) {
                        width = height * d.getIntrinsicWidth() / d.getIntrinsicHeight();
                        setMeasuredDimension(width, height);
                    } else {
                        setMeasuredDimension(width, height);
                    }
                }
            } catch (Exception e) {
                // Any exception in the drawable branch falls back to the plain ImageView
                // measurement.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            // getDefaultSize gives the spec size for AT_MOST and EXACTLY, and 0 for UNSPECIFIED.
            // The ratio below is then applied to that value.
            setMeasuredDimension(
                    getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));

            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            if (fitMode == FITTIN_WIDTH) {
                // For example, a width of 400 and an aspectRatio of 0.75 give a height of 300. The
                // cast drops any fraction.
                height = (int) (width * aspectRatio);
            } else if (fitMode == FITTIN_HEIGHT) {
                width = (int) (height * aspectRatio);
            }

            // Both sizes are passed down as EXACTLY, so ImageView keeps them. A fitMode other than
            // 1 or 2 leaves both default sizes unchanged.
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }

    public void setImageUrl(String url) {
        final Uri uri = Uri.parse(url);
        Glide.with(getContext())
                .load(uri)
                .crossFade()
                .into(this);
    }
}
