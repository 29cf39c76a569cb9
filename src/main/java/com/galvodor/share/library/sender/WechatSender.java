/*
 * Sends an entity through the WeChat SDK. init registers the app and must run before share, and
 * release detaches the API afterwards. share waits for loadImage's path, builds an image message
 * or a web-page message, adds a thumbnail when a picture exists, and sends the message to a chat
 * or to Moments by channel. Only a refused send is reported here, as status 2.
 */
package com.galvodor.share.library.sender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galvodor.R;
import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.listener.ShareResultListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Shares a link card, or only the picture for a basic share, to a WeChat chat (channel 1) or to
 * Moments (channel 2).
 */
public class WechatSender extends BaseSender {
    /**
     * Set by init, and share needs it to be set.
     */
    private IWXAPI api;

    public WechatSender(Activity activity, int channel) {
        super(activity, channel);
    }

    public void init() {
        String appId = activity.getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
    }

    @Override
    public void share(ShareEntity entity, ShareResultListener listener) {
        loadImage(entity, path -> {
            WXMediaMessage message;
            // Without a picture, even a basic share falls back to the link card.
            if (entity.isBasicShare() && path != null) {
                WXImageObject image = new WXImageObject();
                image.setImagePath(path);
                message = new WXMediaMessage(image);
            } else {
                message = new WXMediaMessage(new WXWebpageObject(entity.getUrl()));
            }
            message.title = entity.getTitle();
            message.description = entity.getContent();
            if (path != null) {
                message.thumbData = thumbnail(path);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            // Channel 2 goes to Moments; any other channel, 1 included, goes to a chat.
            req.scene = channel == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            if (!api.sendReq(req)) {
                listener.onShareResult(channel, 2);
            }
        });
    }

    /**
     * A 120 px JPEG of the picture, small enough for WeChat's thumbnail limit.
     */
    private static byte[] thumbnail(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // An unreadable file gives no thumbnail, and the message is then sent without one.
            return null;
        }
        // The width is fixed at 120 and the height keeps the aspect ratio through integer
        // division, so a 1000x750 picture gives 120x90. max(1, ...) avoids dividing by a zero
        // width.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    public void release() {
        if (api != null) {
            api.detach();
        }
    }
}
