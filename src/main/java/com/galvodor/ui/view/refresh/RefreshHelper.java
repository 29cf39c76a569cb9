package com.galvodor.ui.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.util.ToastUtils;

/**
 * Puts a pull-to-refresh list into a container and drives a BaseLoadQuickAdapter's pages: a pull
 * (or attaching) loads page 1, and reaching the end of the list loads the next page.
 */
public class RefreshHelper implements BaseLoadQuickAdapter.ListViewCallback {

    private Context context;
    private RecyclerView.LayoutManager layoutManager;
    private BaseLoadQuickAdapter adapter;
    private OnRefreshListener onRefreshListener;
    private SwipeRefreshLayout refreshLayout;

    public RefreshHelper(Context context) {
        this.context = context;
    }

    /**
     * Optional; without one the list is a single vertical column.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(BaseLoadQuickAdapter adapter) {
        setAdapter(adapter, null);
    }

    public void setAdapter(BaseLoadQuickAdapter adapter, OnRefreshListener listener) {
        this.adapter = adapter;
        this.onRefreshListener = listener;
        // The adapter reports each page result back through this helper.
        adapter.setCallback(this);
    }

    /**
     * Fills the container with the list and loads page 1. The adapter must be set first.
     */
    public void attachTo(ViewGroup container) {
        attachTo(container, true);
    }

    /**
     * @param autoLoad false leaves the first load to a later refresh
     */
    public void attachTo(ViewGroup container, boolean autoLoad) {
        RecyclerView recyclerView = new RecyclerView(context);
        // A layout manager serves only one RecyclerView, so with a set manager attachTo can run
        // only once.
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        container.addView(refreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Reaching the end of the list calls onLoadMore here.
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
        recyclerView.setAdapter(adapter);
        if (autoLoad) {
            refresh(true);
        }
    }

    /**
     * Reloads from page 1.
     *
     * @param showProgress whether the pull-to-refresh spinner shows while it loads
     */
    public void refresh(boolean showProgress) {
        // refreshLayout exists only after attachTo, so refresh must come after it.
        refreshLayout.setRefreshing(showProgress);
        onRefresh();
    }

    /**
     * Hides the spinner and redraws the rows, e.g. after the caller changed a selection in place.
     */
    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
        notifyDataChanged();
    }

    /**
     * Redraws the rows after the caller changed their data in place.
     */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        // The listener hears of the load before the adapter requests page 1.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        adapter.refresh();
    }

    private void onLoadMore() {
        // The listener hears of the load before the adapter requests the next page.
        if (onRefreshListener != null) {
            onRefreshListener.onLoadMore();
        }
        adapter.loadMore();
    }

    /**
     * The adapter calls this when the page just read is the last one. The "no more" footer is
     * left out when that is already page 1.
     */
    @Override
    public void onLastPage(ReqMode reqMode) {
        adapter.loadMoreEnd(reqMode == ReqMode.onRefresh);
    }

    @Override
    public void onRequestFailed(ReqMode reqMode, String msg) {
        // The spinner stops in either mode; only a load-more failure also marks the footer as
        // failed.
        refreshLayout.setRefreshing(false);
        if (reqMode == ReqMode.onLoadMore) {
            adapter.loadMoreFail();
        }
        ToastUtils.showToastText(context, msg);
        if (onRefreshListener != null) {
            onRefreshListener.onLoadFailed();
        }
    }

    /**
     * The adapter calls this when more pages follow the one just read.
     */
    @Override
    public void onMorePages(ReqMode reqMode) {
        adapter.loadMoreComplete();
    }

    @Override
    public void onRequestFinished(ReqMode reqMode) {
        refreshLayout.setRefreshing(false);
        if (onRefreshListener != null) {
            // Passes the adapter's current page.
            onRefreshListener.onLoadFinished(adapter.getPage());
        }
    }

    /**
     * Each method is optional.
     */
    public interface OnRefreshListener {

        /**
         * Page 1 is about to be loaded, by a pull or a refresh.
         */
        default void onRefresh() {
        }

        /**
         * The list reached its end and the next page is about to be loaded.
         */
        default void onLoadMore() {
        }

        /**
         * A page arrived and is shown.
         */
        default void onLoadFinished(int page) {
        }

        /**
         * A page request failed; its message has already been shown as a toast.
         */
        default void onLoadFailed() {
        }
    }
}
