/*
 * ScrollView that reports every change of scroll position to one listener, passing itself along
 * with the new and previous offsets.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class GradationScrollView extends ScrollView {

    private OnScrollChangedListener scrollListener = null;

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener. Passing null stops the reports.
     */
    public void setScrollViewListener(OnScrollChangedListener listener) {
        scrollListener = listener;

    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The base handling runs first, and then the listener gets the same four offsets.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

    public interface OnScrollChangedListener {
        /**
         * x and y are the new scroll offsets, and oldX and oldY are the previous ones.
         */
        void onScrolled(GradationScrollView scrollView, int x, int y, int oldX, int oldY);

    }
}
