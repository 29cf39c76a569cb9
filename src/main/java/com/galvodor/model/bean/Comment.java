package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

/**
 * A buyer's comment; pic_arr holds the photos of a buyer show.
 */
public class Comment extends AbsModel {
    private String nickname;
    private String content;
    /**
     * Null rather than empty when the reply has no pic_arr, since nothing initialises it.
     */
    private List<CommentPic> pic_arr;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public List<CommentPic> getPic_arr() {
        return pic_arr;
    }
}
