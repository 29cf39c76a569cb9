// Stand-in for the WeChat SDK's WXAPIFactory: its IWXAPI hands messages to the WeChat app's send screen when WeChat is installed.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    private static class WXApi implements IWXAPI {
        private Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return context != null && isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (context == null || !(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            WXMediaMessage message = ((SendMessageToWX.Req) req).message;
            StringBuilder text = new StringBuilder();
            text.append(message.title == null ? "" : message.title);
            if (message.description != null) {
                text.append('\n').append(message.description);
            }
            if (message.mediaObject instanceof WXWebpageObject) {
                text.append('\n').append(((WXWebpageObject) message.mediaObject).webpageUrl);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.tencent.mm");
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
            context = null;
        }
    }
}
