package com.galvodor.wx;

import android.content.Context;

import com.galvodor.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Holds the app's one WeChat API handle. The application creates it and registers the app id at
 * start-up with init.
 */
public class WxApiManager {

    /**
     * Null until init runs; getInstance never creates it.
     */
    private static WxApiManager instance;

    private final IWXAPI api;

    private WxApiManager(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static void init(Context context) {
        // The application context keeps the handle from holding an activity. Calling init again
        // replaces the handle and registers again.
        instance = new WxApiManager(context.getApplicationContext());
    }

    public static WxApiManager getInstance() {
        return instance;
    }

    public boolean isWxAppInstalled() {
        return api.isWXAppInstalled();
    }

    public boolean sendReq(BaseReq req) {
        return api.sendReq(req);
    }
}
