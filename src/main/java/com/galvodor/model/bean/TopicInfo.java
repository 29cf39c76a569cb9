/*
 * A topic with its id, title, description, cover, a collect flag and a list of child goods. All
 * fields are read-only.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

public class TopicInfo extends AbsModel {
    private String topic_id;
    private String title;
    private String description;
    private String cover;
    /**
     * Boxed Integer: it may be null, and comparing it with an int unboxes it and throws
     * NullPointerException on null.
     */
    private Integer is_collect;
    private List<GoodsInfo> child_list;

    public String getTopic_id() {
        return topic_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public List<GoodsInfo> getChild_list() {
        return child_list;
    }
}
