package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Round colour tag: a text view kept square, so its oval background draws as a circle.
 */
public class TagCircleView extends TextView {

    public TagCircleView(Context context) {
        super(context);
    }

    public TagCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger side wins, so a 40 x 24 measure becomes 40 x 40.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}
