/*
 * Declares the app update request, which reports to a ResponseSubscriber and returns a cancellable
 * Subscription.
 */
package com.galvodor.api2;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.ApkUpdateObject;

import rx.Subscription;

public interface ApkUpdateApi {
    Subscription getApkUpdate(ResponseSubscriber<ApkUpdateObject> listener);
}
