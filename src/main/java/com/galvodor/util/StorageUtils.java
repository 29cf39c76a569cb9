/*
 * Builds app folders under external storage, creating them on demand, and returns their paths.
 */
package com.galvodor.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * 判断存储设备是否有效
     *
     * @return 是否有效
     */
    public static boolean isExternalStorageMounted(){
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取程序目录
     *
     * @param context 上下文
     * @param folderName 目录名称
     * @return 目录路径
     */
    public static String getAppDirectory(Context context, String folderName){
        StringBuilder builder = new StringBuilder();
        if(isExternalStorageMounted()){
            builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            // When storage is not mounted, the root falls back to the literal path /sdcard.
            builder.append(File.separator).append("sdcard");
        }
        // The resulting path is root/package name/folder, for example /sdcard/<package>/images
        // when storage is unmounted.
        builder.append(File.separator).append(context.getPackageName()).append(File.separator).append(folderName);

        File resourceDirectory = new File(builder.toString());
        if(!resourceDirectory.exists()){
            // mkdirs also creates missing parent folders, so the package folder appears on first
            // use.
            resourceDirectory.mkdirs();
        }
        return builder.toString();
    }

    /**
     * 获取图片目录
     * 未创建时会创建
     *
     * @param context 上下文
     * @return 目录文件
     */
    public static File getImagesDirectory(Context context){
        StringBuilder result = new StringBuilder(getAppDirectory(context, "images"));
        return new File(result.toString());
    }

    public static String getDownloadDirectory(Context mContext) {
        StringBuilder result = new StringBuilder(getAppDirectory(mContext, "download_ar"));
        // The trailing separator lets callers append a file name directly.
        result.append(File.separator);
        return result.toString();
    }
}
