/*
 * One picture of a comment, holding only its image address.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

public class CommentPic extends AbsModel {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
