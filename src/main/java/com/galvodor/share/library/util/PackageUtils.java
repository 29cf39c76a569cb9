/*
 * Tells whether a package is installed by asking the package manager for its info. The four named
 * helpers each pass a fixed package name to isPackageInstalled.
 */
package com.galvodor.share.library.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 判断包是否安装
 *
 */
public class PackageUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isWechatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboInstalled(Context context) {
        return isPackageInstalled(context, "com.sina.weibo");
    }

    public static boolean isWeiboLiteInstalled(Context context) {
        return isPackageInstalled(context, "com.sina.weibolite");
    }
}
