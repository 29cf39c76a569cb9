/*
 * Wraps a list of GoodsInfo under favorite_list, reusing the goods bean rather than a separate
 * favorite type; it is null until set.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

public class FavoriteList extends AbsModel {

    private List<GoodsInfo> favorite_list;

    public List<GoodsInfo> getFavorite_list() {
        return favorite_list;
    }

    public void setFavorite_list(List<GoodsInfo> favorite_list) {
        this.favorite_list = favorite_list;
    }
}
