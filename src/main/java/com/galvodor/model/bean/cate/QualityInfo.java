/*
 * One quality choice in CateInfo, holding just its name.
 */
package com.galvodor.model.bean.cate;

import com.galvodor.model.AbsModel;

public class QualityInfo extends AbsModel {
    private String name;

    public String getName() {
        return name;
    }
}
