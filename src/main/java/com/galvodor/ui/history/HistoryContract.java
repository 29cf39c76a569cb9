/*
 * Contract for the history screen: the presenter calls reloadHistory on the view. The base
 * presenter does nothing when the view attaches, so loading is left to the adapter's page
 * requests.
 */
package com.galvodor.ui.history;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

/**
 * 浏览记录
 **/

public interface HistoryContract {

    interface HistoryView extends BaseView {

        void reloadHistory();

    }

    public abstract class HistoryPresenterBase extends BasePresenter<HistoryView> {

        @Override
        public void onViewAttached() {}
    }
}
