/*
 * Groups the content of one goods detail: a GoodsInfo as content_info, related goods, two Comment
 * lists and a list of UserFavoriteInfo. Like FurnitureInfoObject, it only stores references,
 * leaves each list null until set and returns lists without copying them.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

/**
 * 商品信息
 */
public class GoodsInfoObject extends AbsModel {
    private GoodsInfo content_info;
    /**
     * Related items reuse GoodsInfo, so each may carry its own nested lists.
     */
    private List<GoodsInfo> relation_list;
    private List<Comment> comment_show_list;
    private List<Comment> comment_say_list;
    /**
     * These users are held apart from each GoodsInfo's own user_favorite_list; setting one leaves
     * the other unchanged.
     */
    private List<UserFavoriteInfo> favorite_user_list;

    public GoodsInfo getContent_info() {
        return content_info;
    }

    public void setContent_info(GoodsInfo content_info) {
        this.content_info = content_info;
    }

    public List<GoodsInfo> getRelation_list() {
        return relation_list;
    }

    public void setRelation_list(List<GoodsInfo> relation_list) {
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

    public List<UserFavoriteInfo> getFavorite_user_list() {
        return favorite_user_list;
    }

    public void setFavorite_user_list(List<UserFavoriteInfo> favorite_user_list) {
        this.favorite_user_list = favorite_user_list;
    }
}
