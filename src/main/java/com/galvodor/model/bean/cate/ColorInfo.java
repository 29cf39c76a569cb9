package com.galvodor.model.bean.cate;

import com.galvodor.model.AbsModel;

/**
 * A colour variant; ext is its RGB hex without '#', cate_id matches ArFileInfo.ar_cate_id.
 */
public class ColorInfo extends AbsModel {
    private String cate_id;
    /**
     * Has no leading '#', so add one for Color.parseColor; for example "ff0000" becomes "#ff0000".
     */
    private String ext;

    public String getCate_id() {
        return cate_id;
    }

    public String getExt() {
        return ext;
    }
}
