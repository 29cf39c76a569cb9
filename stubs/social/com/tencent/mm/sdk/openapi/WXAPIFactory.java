// Stand-in for the WeChat SDK (com.tencent.mm.sdk): no WeChat service is reached; a message to share is handed to the WeChat app's send screen when it is installed, other requests are not delivered.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WXAPIFactory {

    /** Package name of the WeChat app. */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored here, while the WeChat SDK registers and checks the
        // app with them.
        return new StandInApi(context.getApplicationContext());
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private boolean detached;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return appId != null && appId.length() > 0;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** Only a message to share reaches the WeChat app (as text); sign-in has no channel here. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (detached || !(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            WXMediaMessage message = ((SendMessageToWX.Req) req).message;
            StringBuilder text = new StringBuilder(message.title == null ? "" : message.title);
            if (message.description != null) {
                text.append('\n').append(message.description);
            }
            if (message.mediaObject instanceof WXWebpageObject) {
                text.append('\n').append(((WXWebpageObject) message.mediaObject).webpageUrl);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(WECHAT_PACKAGE);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public void detach() {
            detached = true;
        }
    }
}
