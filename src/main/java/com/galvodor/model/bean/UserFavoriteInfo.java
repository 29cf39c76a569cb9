/*
 * Holds a liking user's id, nickname and avatar address. All three are strings returned as stored.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

/**
 * A user who liked a goods item.
 */
public class UserFavoriteInfo extends AbsModel {
    private String uid;
    private String nickname;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
