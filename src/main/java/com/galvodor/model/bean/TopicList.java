package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

/**
 * One page of topics; an empty list means the end.
 */
public class TopicList extends AbsModel {
    /**
     * Null when absent, so callers must handle that case as well as an empty page.
     */
    private List<TopicInfo> list;

    public List<TopicInfo> getList() {
        return list;
    }
}
