// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the sign-in (authorization) request.
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {

        public String scope;

        public String state;
    }
}
