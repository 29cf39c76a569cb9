/*
 * The user profile as read from a reply, with identity, contact, location, type, sign and token
 * fields. There are no setters, so the values stay as read.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

/**
 * The user as the server returns it; uid 0 means nobody is logged in.
 */
public class UserInfo extends AbsModel {
    /**
     * Held as a String, so any test for the logged-out uid compares text, not a number.
     */
    private String uid;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    private String sex;
    private String birthday;
    private String province;
    private String city;
    private String country;
    private String type;
    private String sign;
    /**
     * Returned unchanged. The class stores it and neither checks nor transforms it.
     */
    private String auth_token;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getType() {
        return type;
    }

    public String getSign() {
        return sign;
    }

    public String getAuth_token() {
        return auth_token;
    }
}
