/*
 * Pairs one TopicInfo under info with a list of TopicInfo under top_list; both are null until set,
 * and the list is returned without copying.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

public class TopicInfoObject extends AbsModel {
    private TopicInfo info;
    private List<TopicInfo> top_list;

    public TopicInfo getInfo() {
        return info;
    }

    public void setInfo(TopicInfo info) {
        this.info = info;
    }

    public List<TopicInfo> getTop_list() {
        return top_list;
    }

    public void setTop_list(List<TopicInfo> top_list) {
        this.top_list = top_list;
    }
}
