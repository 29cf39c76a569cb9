// Small working replacement of EasyRefreshLayout (com.ajguan.library): pull down to refresh, pull up at the end of the content to load more.
package com.ajguan.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class EasyRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private final View progressView;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private EasyEvent easyEvent;
    private boolean loadingMore;
    private float downY;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // the spinner is the only child so far; the content comes from the layout
        progressView = getChildAt(0);
        setOnRefreshListener(() -> {
            if (easyEvent != null) {
                easyEvent.onRefreshing();
            }
        });
    }

    public void setLoadMoreModel(LoadModel loadModel) {
        this.loadModel = loadModel;
    }

    public void addEasyEvent(EasyEvent event) {
        easyEvent = event;
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * An upward drag while the content is already scrolled to its end asks for more.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && loadModel != LoadModel.NONE
                && !loadingMore && !isRefreshing() && easyEvent != null && downY - ev.getY() > touchSlop) {
            for (int i = 0; i < getChildCount(); i++) {
                View content = getChildAt(i);
                if (content != progressView && !content.canScrollVertically(1)) {
                    loadingMore = true;
                    easyEvent.onLoadMore();
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }
}
