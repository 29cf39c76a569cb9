/*
 * Fetches client update information from the ApiService for the fixed app id 1078. The request is
 * composed with the transformer from SchedulerTransformers.getIoToMainTransformer() and subscribed
 * by the caller's ResponseSubscriber, and the returned Subscription lets the caller cancel it.
 */
package com.galvodor.api.impl;

import com.galvodor.api.ApiService;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.api.SchedulerTransformers;
import com.galvodor.api2.ApkUpdateApi;
import com.galvodor.model.bean.ApkUpdateObject;

import rx.Subscription;

public class ApkUpdateApiImpl implements ApkUpdateApi {

    ApiService service;

    public ApkUpdateApiImpl(ApiService service) {
        this.service = service;
    }

    @Override
    public Subscription getApkUpdate(ResponseSubscriber<ApkUpdateObject> listener) {
        Integer app_id = 1078;
        return service.clientInfo(app_id)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }
}
