/*
 * Binds AbsResponse to UserInfoObject so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.UserInfoObject;

public class UserInfoResponse extends AbsResponse<UserInfoObject> {
}
