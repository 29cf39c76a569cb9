/*
 * Reads history pages from the data source's history repository and clears it there, then tells
 * the view to reload.
 */
package com.galvodor.ui.history;

import com.galvodor.model.bean.history.History;

import java.util.List;

/**
 * 浏览记录
 **/
public class HistoryPresenter extends HistoryContract.HistoryPresenterBase {

    public List<History> fetchHistories(Integer page) {
        // The page is unboxed, so a null page throws NullPointerException; HistoryPageLoader
        // always passes a boxed int.
        return appComponent.getDataSource().getHistoryRepository().getHistoryPage(page.intValue());
    }

    public void clearHistory() {
        appComponent.getDataSource().getHistoryRepository().clearHistory();
        // Runs only after the repository has been cleared, so the reload sees the emptied history.
        view.reloadHistory();
    }

}
