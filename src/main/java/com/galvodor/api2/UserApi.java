/*
 * Declares the account requests: picture upload, SMS sending, profile update, login and
 * registration. Each reports to a ResponseSubscriber and returns an rx Subscription. Upload and
 * profile update take the auth token explicitly from the caller.
 */
package com.galvodor.api2;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.PicObject;
import com.galvodor.model.bean.UserInfoObject;

import java.io.File;

import rx.Subscription;

public interface UserApi {
    Subscription uploadPic(String token, File file, ResponseSubscriber<PicObject> listener);

    Subscription sendSms(String mobile, Integer type, ResponseSubscriber<Void> listener);

    Subscription updateUserInfo(String token, Integer avatarId, String nickname, String sex, String birthday, String sign, ResponseSubscriber<UserInfoObject> listener);

    Subscription login(String phone, String vcode, ResponseSubscriber<UserInfoObject> listener);

    Subscription register(String mobile, String code, String nickname, ResponseSubscriber<UserInfoObject> listener);

}
