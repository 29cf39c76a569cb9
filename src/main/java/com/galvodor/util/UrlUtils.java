/*
 * Opens a URL with an ACTION_VIEW intent, usually handled by a browser.
 */
package com.galvodor.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlUtils {

    /**
     * 打开浏览器
     */
    public static void openUrl(Context context, String url) {
        // Blank or "null" URLs are ignored silently.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

}
