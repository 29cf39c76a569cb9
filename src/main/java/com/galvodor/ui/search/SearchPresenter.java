/*
 * Drives the search page: with an empty keyword it shows saved history and server hot words, and
 * with a non-empty one it saves the keyword to history and hands it to the results view. History
 * comes from the local search tag repository, hot words and furniture results from the shop API,
 * whose subscriptions go into disposables so dispose cancels them.
 */
package com.galvodor.ui.search;

import android.os.Handler;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FurnitureList;
import com.galvodor.model.bean.WordList;
import com.galvodor.model.bean.history.SearchTagHistory;
import com.galvodor.util.StringUtils;

import java.util.List;

public class SearchPresenter extends SearchContract.Presenter {

    private final long delayMillis = 1500;
    /**
     * A no-argument Handler posts to the Looper of the thread that built the presenter; dispose
     * removes pendingTask from it.
     */
    private Handler handler = new Handler();
    private Runnable pendingTask = null;



    public void loadHistory() {
        List<SearchTagHistory> history = appComponent.getDataSource().getSearchTagRepository().getSearchTags();
        this.view.showHistory(history);
        // The history section is shown only when at least one tag exists.
        this.view.setHistoryVisible(history != null && !history.isEmpty());
    }

    public void clearHistory() {
        appComponent.getDataSource().getSearchTagRepository().clearSearchTags();
        // The section is hidden directly instead of reloading, since the repository was just
        // emptied.
        this.view.setHistoryVisible(false);
    }

    public void loadHotWords() {
        disposables.add(appComponent.getShopApi().getWordList(new ResponseSubscriber<WordList>() {
            @Override
            public void onSuccess(WordList data) {
                // A successful response shows the hot words section even if the word list is
                // empty or the body is missing.
                view.showHotWords(data != null ? data.getWord_list() : null);
                view.setHotWordsVisible(true);
            }

            @Override
            public void onFailure(int code, String msg) {

                // Any failure hides the hot words section.
                view.setHotWordsVisible(false);
            }
        }));
    }

    @Override
    public void dispose() {
        super.dispose();
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
    }

    public void search(String keyword) {
        if (!StringUtils.isEmpty(keyword)) {//可以请求搜索结果
            SearchTagHistory history = SearchTagHistory.newInstance(keyword);
            // The keyword is saved before the view is updated, so a later empty search lists it in
            // history.
            appComponent.getDataSource().getSearchTagRepository().save(history);
            view.showSearchKeyword(keyword);
            view.setResultVisible(true);
            view.showSearchResult(keyword);
        } else {//显示默认页面
            view.setResultVisible(false);
            loadHistory();
            loadHotWords();
        }
    }


    public void searchFurniture(String keyword, Integer page, ResponseSubscriber<FurnitureList> subscriber) {
        disposables.add(appComponent.getShopApi().getFurnitureList(null, null, null, keyword, page, subscriber));
    }
}
