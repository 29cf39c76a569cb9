/*
 * Holds a single picture id as a string, null until set; PicObject wraps it.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

public class Pic extends AbsModel {

    private String pic_id;

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }
}
