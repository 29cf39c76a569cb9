package com.galvodor.ui.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The home page banner: a pager half as high as it is wide that moves on to the next page every
 * few seconds once auto-fling is started, and back to the first after the last. Auto-fling pauses
 * while the banner is off the window and goes on when it is attached again.
 */
public class HomeBanner extends ViewPager {

    private static final long FLING_INTERVAL_MS = 4000;

    private boolean autoFling;

    private final Runnable flingNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With 0 or 1 page nothing moves, but the task still reposts itself and picks up pages
            // added later. With 3 pages, page 2 wraps to 0.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, FLING_INTERVAL_MS);
        }
    };

    public HomeBanner(Context context) {
        super(context);
    }

    public void startAutoFling() {
        autoFling = true;
        // Drops a pending run, so repeated starts do not speed up the flinging.
        removeCallbacks(flingNext);
        postDelayed(flingNext, FLING_INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoFling) {
            startAutoFling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoFling stays true, so onAttachedToWindow starts the flinging again.
        removeCallbacks(flingNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is half the given width: 1080 px wide gives 540 px high.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY));
    }
}
