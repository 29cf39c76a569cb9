/*
 * Holds one entry of AR file data as two strings, a category id and a URL, both null until set;
 * the id is text, not a number.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

public class ArFileInfo extends AbsModel {
    private String ar_cate_id;
    private String ar_url;


    public String getAr_cate_id() {
        return ar_cate_id;
    }

    public void setAr_cate_id(String ar_cate_id) {
        this.ar_cate_id = ar_cate_id;
    }

    public String getAr_url() {
        return ar_url;
    }

    public void setAr_url(String ar_url) {
        this.ar_url = ar_url;
    }
}
