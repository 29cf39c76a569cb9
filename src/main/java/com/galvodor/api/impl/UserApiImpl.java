/*
 * Maps the UserApi calls for picture upload, SMS sending, profile update, mobile login and
 * registration onto single ApiService requests. Each request is composed with the
 * SchedulerTransformers IO-to-main transformer, subscribed by the given ResponseSubscriber, and
 * returned as a Subscription. Unlike ShopApiImpl, callers pass the auth token in themselves, and
 * it is not read from AccountManager.
 */
package com.galvodor.api.impl;

import com.galvodor.api.ApiService;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.api.SchedulerTransformers;
import com.galvodor.api2.UserApi;
import com.galvodor.model.bean.PicObject;
import com.galvodor.model.bean.UserInfoObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

public class UserApiImpl implements UserApi {

    ApiService service;

    public UserApiImpl(ApiService service) {
        this.service = service;
    }

    @Override
    public Subscription uploadPic(String uToken, File file, ResponseSubscriber<PicObject> listener) {
        // When the file is null or missing, the map stays empty and the upload request is still
        // sent, just without a picture part.
        Map<String, RequestBody> params = new HashMap<>();
        if (file != null && file.exists()) {
            // the part name also carries the file name into the multipart header
            String key = "pic\"; filename=\"" + file.getName();
            // The whole file becomes the part body with a multipart/form-data media type; OkHttp
            // reads the file when the request is written, not here.
            params.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        return service.uploadPic(uToken, params)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription sendSms(String mobile, Integer type, ResponseSubscriber<Void> listener) {
        return service.sendSms(mobile, type)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription updateUserInfo(String uToken, Integer avatarId, String nickname, String sex, String birthday, String sign, ResponseSubscriber<UserInfoObject> listener) {
        // All six profile fields are forwarded exactly as given, including any nulls.
        return service.modifyUserInfo(uToken, avatarId, nickname, sex, birthday, sign)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription login(String phone, String vcode, ResponseSubscriber<UserInfoObject> listener) {
        return service.mobileLogin(phone, vcode)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription register(String mobile, String code, String nickname, ResponseSubscriber<UserInfoObject> listener) {
        return service.register(mobile, code, nickname)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }
}
