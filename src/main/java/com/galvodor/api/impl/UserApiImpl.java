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

/**
 * User calls; uploads go as a multipart map keyed by part name.
 */
public class UserApiImpl implements UserApi {

    ApiService service;

    public UserApiImpl(ApiService service) {
        this.service = service;
    }

    @Override
    public Subscription uploadPic(String uToken, File files, ResponseSubscriber<PicObject> listener) {
        Map<String, RequestBody> params = new HashMap<>();
        if (files != null && files.exists()) {
            // the part name also carries the file name into the multipart header
            String key = "pic\"; filename=\"" + files.getName();
            params.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), files));
        }
        // The request is sent even when the map is empty.
        return service.uploadPic(uToken, params)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription deleteUserItem(String userId, Integer collectId, ResponseSubscriber<Void> listener) {
        // Despite this method's name, it calls the sendSms endpoint with userId and collectId.
        return service.sendSms(userId, collectId)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription updateUserInfo(String uToken, Integer userStatus, String nickName, String birthday, String sex, String headImgUrl, ResponseSubscriber<UserInfoObject> listener) {
        return service.modifyUserInfo(uToken, userStatus, nickName, birthday, sex, headImgUrl)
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
    public Subscription loginByToken(String phone, String vcode, String ticket, ResponseSubscriber<UserInfoObject> listener) {
        // Token login goes through the register endpoint, which takes the ticket.
        return service.register(phone, vcode, ticket)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }
}
