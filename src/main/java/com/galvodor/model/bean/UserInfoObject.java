/*
 * Wraps a single UserInfo under user_info; this is UserInfoResponse's payload.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

public class UserInfoObject extends AbsModel {
    private UserInfo user_info;

    public UserInfo getUser_info() {
        return user_info;
    }
}
