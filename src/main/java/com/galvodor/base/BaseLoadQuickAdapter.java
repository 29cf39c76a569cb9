/*
 * Paged list adapter on top of BaseQuickAdapter. refresh and loadMore ask the subclass for a page
 * request, and a shared observer turns each response into rows. The page counter and the lastPage
 * flag are shared state: refresh resets to page 1, loadMore advances the page, and a failed
 * loadMore moves it back. Results go to the ListViewCallback, which must be set before the first
 * request because it is called without a null check.
 */
package com.galvodor.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.util.Logger;

import java.util.List;

public abstract class BaseLoadQuickAdapter<T, K> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The counter starts at 0, so either a refresh or a first loadMore requests page 1.
     */
    private int page = 0;
    /**
     * Updated from each non-null response through parseLastPage; failures leave it as it was.
     */
    private boolean lastPage = false;
    private ListViewCallback callback;

    public BaseLoadQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setCallback(ListViewCallback callback) {
        this.callback = callback;
    }

    public void refresh() {
        // A failed refresh leaves page at 1, because only loadMore is rolled back.
        page = 1;
        Logger.d("onRefresh:" + page);
        requestPage(page).subscribe(new RequestObserver(ListViewCallback.ReqMode.onRefresh));
    }

    /**
     * The page is increased before the request and rolled back if the request fails.
     */
    public void loadMore() {
        // Example: after a refresh page is 1, loadMore requests 2, and a failure brings it back to
        // 1 so the next loadMore asks for 2 again.
        page++;
        Logger.d("onLoadMore:" + page);
        requestPage(page).subscribe(new RequestObserver(ListViewCallback.ReqMode.onLoadMore));
    }

    public int getPage() {
        return page;
    }

    /**
     * The returned request is subscribed at once with an observer that remembers whether this was
     * a refresh or a load-more.
     */
    public abstract PageRequest requestPage(int page);

    /**
     * convertData and parseLastPage read the same response: the first gives the rows to show, the
     * second whether more pages exist.
     */
    public abstract List<T> convertData(K data);

    public abstract boolean parseLastPage(K data);

    public interface PageRequest<T> {
        void subscribe(ResponseSubscriber<T> subscriber);
    }

    private class RequestObserver extends ResponseSubscriber<K> {

        private ListViewCallback.ReqMode reqMode;

        public RequestObserver(ListViewCallback.ReqMode reqMode) {
            this.reqMode = reqMode;
        }


        @Override
        public void onSuccess(K response) {
            // A null response goes through onFailure with code -1 and the load-fail string, so a
            // loadMore is rolled back here too.
            if (response == null) {
                onFailure(-1, mContext.getString(R.string.listview_load_fail));
            } else {
                List<T> newData = convertData(response);
                if (reqMode == ListViewCallback.ReqMode.onRefresh) {
                    // Page 1 replaces the rows, so none count as already loaded.
                    getData().clear();
                }
                // The callback learns whether more pages exist before the new rows reach the list.
                lastPage = parseLastPage(response);
                if (lastPage) {
                    callback.onLastPage(reqMode);
                } else {
                    callback.onMorePages(reqMode);
                }
                // A refresh replaces the list with setNewData; a load-more appends with addData.
                if (reqMode == ListViewCallback.ReqMode.onRefresh) {
                    setNewData(newData);
                } else {
                    addData(newData);
                }
            }
            // This is reached for both a real response and a null one.
            callback.onRequestFinished(reqMode);
        }

        /**
         * A failed request does not call onRequestFinished; a null response, which onSuccess also
         * hands here, does.
         */
        @Override
        public void onFailure(int errorCode, String errorMsg) {
            if (reqMode == ListViewCallback.ReqMode.onLoadMore) {
                page--;
            }
            callback.onRequestFailed(reqMode, errorMsg);
        }
    }

    public interface ListViewCallback {

        /**
         * Tells each callback which action produced the event.
         */
        enum ReqMode {
            onRefresh, onLoadMore
        }

        void onLastPage(ReqMode reqMode);

        void onRequestFailed(ReqMode reqMode, String msg);

        void onMorePages(ReqMode reqMode);

        void onRequestFinished(ReqMode reqMode);
    }
}
