/*
 * Turns an Observable of AbsResponse envelopes into two callbacks. A code of 0 passes the data to
 * onSuccess; any other code, a null envelope or a stream error ends in onFailure.
 */
package com.galvodor.api;

import android.util.Log;

import com.galvodor.model.AbsResponse;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscriber;

public abstract class ResponseSubscriber<T> extends Subscriber<AbsResponse<T>> {
    @Override
    public void onCompleted() {
        Log.i("AbsSubsribe", "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        // The error is reported to the crash service, then surfaced as code -1 with a generic
        // server-error message, the same as a null envelope.
        CrashReport.postCatchedException(e);

        onFailure(-1, "服务器错误！");
        Log.i("AbsSubsribe", "onError-->" + e.getMessage());
    }

    @Override
    public void onNext(AbsResponse<T> response) {
        handleResponse(response);
    }

    public void handleResponse(AbsResponse<T> response) {
        Log.i("AbsSubsribe", "onNext");
        if (response != null && response.getCode() == 0) {
            Log.i("AbsSubsribe", "onSuccess");

            // getData() can be null, for example for a Void payload, so onSuccess implementations
            // must accept null.
            onSuccess(response.getData());

        } else if (response == null) {
            onFailure(-1, "服务器错误！");
        } else {
            onFailure(response.getCode(), response.getMessage());
            Log.i("AbsSubsribe", "response.getRet():" + response.getCode());
        }
    }

    public abstract void onFailure(int ret, String msg);

    public abstract void onSuccess(T t);

}
