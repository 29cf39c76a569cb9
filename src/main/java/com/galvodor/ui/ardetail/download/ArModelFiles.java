/*
 * Maps an AR model URL to a fixed local file, the URL's MD5 with a .sfb extension in the app's
 * download directory, so a given URL always yields the same path.
 */
package com.galvodor.ui.ardetail.download;

import com.galvodor.App;
import com.galvodor.util.Md5Utils;
import com.galvodor.util.StorageUtils;

import java.io.File;

public class ArModelFiles {

    /**
     * 只获取文件名
     */
    public static String toFileName(String arUrl) {
        String md5 = Md5Utils.md5(arUrl);
        return md5 + ".sfb"; //NON-NLS
    }

    /**
     * 模型文件
     */
    public static File getArFile(String arUrl) {
        String fileName = toFileName(arUrl);
        return new File(StorageUtils.getDownloadDirectory(App.getInstance()), fileName);
    }

}
