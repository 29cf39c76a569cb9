/*
 * Wraps a list of CategoryInfo under cate_list; unlike CarouselList, the list starts null until
 * set.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

public class CategoryList extends AbsModel {
    private List<CategoryInfo> cate_list;

    public List<CategoryInfo> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<CategoryInfo> cate_list) {
        this.cate_list = cate_list;
    }
}
