/*
 * Contract between the search page and SearchPresenter: the view shows or hides three sections
 * (search history, hot words and results) and echoes the keyword, while the presenter base leaves
 * onViewAttached empty, so nothing loads until the presenter is told to.
 */
package com.galvodor.ui.search;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;
import com.galvodor.model.bean.history.SearchTagHistory;

import java.util.List;

public interface SearchContract {


    interface SearchPageView extends BaseView {
        void showHistory(List<SearchTagHistory> history);

        void setHistoryVisible(boolean visible);

        void showHotWords(List<String> words);

        void setHotWordsVisible(boolean visible);

        void showSearchResult(String keyword);

        void setResultVisible(boolean visible);

        void showSearchKeyword(String keyword);
    }

    abstract class Presenter extends BasePresenter<SearchPageView> {

        @Override
        public void onViewAttached() {

        }

    }
}
