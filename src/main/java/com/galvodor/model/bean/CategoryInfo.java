/*
 * A category read-only: numeric id and display name, no setters.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

public class CategoryInfo extends AbsModel {
    private int cate_id;
    private String name;

    public int getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }
}
