// Stand-in for the WeChat SDK's SendAuth: the sign-in (authorization) request.
package com.tencent.mm.sdk.openapi;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
