// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the handle the app talks to WeChat through.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    void detach();
}
