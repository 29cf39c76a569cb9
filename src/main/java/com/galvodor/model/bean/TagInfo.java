/*
 * A tag that holds only its name, with no setter.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

public class TagInfo extends AbsModel {
    private String name;

    public String getName() {
        return name;
    }
}
