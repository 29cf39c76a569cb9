// Stand-in for the WeChat SDK (com.tencent.mm.sdk): a shared picture file (only text reaches WeChat here, so the path is not kept).
package com.tencent.mm.sdk.openapi;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    public void setImagePath(String imagePath) {
    }
}
