/*
 * Wraps one Pic; it does not extend AbsModel, so it is not Serializable.
 */
package com.galvodor.model.bean;

public class PicObject {


    private Pic up_info;

    public Pic getUp_info() {
        return up_info;
    }

    public void setUp_info(Pic up_info) {
        this.up_info = up_info;
    }
}
