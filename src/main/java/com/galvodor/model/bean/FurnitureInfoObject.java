/*
 * Groups the content of one furniture detail: a FurnitureInfo as content_info, plus related
 * furniture, two comment lists and a goods list. It holds only references. Each list is null until
 * set, and the getters return the same list objects.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

/**
 * 家具信息
 */
public class FurnitureInfoObject extends AbsModel {
    private FurnitureInfo content_info;
    private List<FurnitureInfo> relation_list;
    /**
     * Both comment lists use the same Comment type and differ only in which field holds the data.
     */
    private List<Comment> comment_show_list;
    private List<Comment> comment_say_list;
    private List<GoodsInfo> goods_list;

    public FurnitureInfo getContent_info() {
        return content_info;
    }

    public void setContent_info(FurnitureInfo content_info) {
        this.content_info = content_info;
    }

    public List<FurnitureInfo> getRelation_list() {
        return relation_list;
    }

    public void setRelation_list(List<FurnitureInfo> relation_list) {
        this.relation_list = relation_list;
    }

    public List<Comment> getComment_show_list() {
        return comment_show_list;
    }

    public void setComment_show_list(List<Comment> comment_show_list) {
        this.comment_show_list = comment_show_list;
    }

    public List<Comment> getComment_say_list() {
        return comment_say_list;
    }

    public void setComment_say_list(List<Comment> comment_say_list) {
        this.comment_say_list = comment_say_list;
    }

    public List<GoodsInfo> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsInfo> goods_list) {
        this.goods_list = goods_list;
    }
}
