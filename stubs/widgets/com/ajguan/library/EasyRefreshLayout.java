// Small working replacement of EasyRefreshLayout (com.ajguan.library): pull down to refresh; the app turns loading more off, so pulling up does nothing.
package com.ajguan.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class EasyRefreshLayout extends SwipeRefreshLayout {

    private EasyEvent easyEvent;

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (easyEvent != null) {
                easyEvent.onRefreshing();
            }
        });
    }

    /**
     * Ignored here: onLoadMore never fires, unlike the library.
     */
    public void setLoadMoreModel(LoadModel loadModel) {
    }

    public void addEasyEvent(EasyEvent event) {
        easyEvent = event;
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void loadMoreComplete() {
    }

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }
}
