/*
 * Callback through which a results tab receives each new search keyword.
 */
package com.galvodor.ui.search;

public interface SearchKeywordListener {
    void onKeywordChanged(String keyword);
}
