/*
 * Records one search term and the time it was stored, in milliseconds from
 * System.currentTimeMillis(). newInstance builds an entry, and SearchTagHistory_Table stores it
 * with name as the primary key.
 */
package com.galvodor.model.bean.history;

import com.galvodor.model.AbsModel;

/**
 * 搜索历史
 */
public class SearchTagHistory extends AbsModel {
    private String name;
    private long systime;

    public SearchTagHistory() {
        super();
    }

    /**
     * Keeps name exactly as passed; there is no trimming, unlike History.newInstance.
     */
    public static SearchTagHistory newInstance(String name) {
        SearchTagHistory searchTagHistory = new SearchTagHistory();
        searchTagHistory.setName(name);
        searchTagHistory.setSystime(System.currentTimeMillis());
        return searchTagHistory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSystime() {
        return systime;
    }

    public void setSystime(long systime) {
        this.systime = systime;
    }
}
