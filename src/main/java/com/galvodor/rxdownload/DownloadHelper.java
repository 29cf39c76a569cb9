package com.galvodor.rxdownload;

import android.content.Context;

/**
 * Sets the app's downloader up once, when the main screen starts.
 */
public class DownloadHelper {

    /**
     * @param autoInstall whether a downloaded apk is handed to the package installer
     * @param serial      whether downloads run one after another rather than side by side
     */
    public static void init(Context context, boolean autoInstall, boolean serial) {
        RxDownloader downloader = RxDownloader.getInstance().context(context).autoInstall(autoInstall);
        // Without serial, the downloader keeps its io scheduler or any pool an earlier maxThread
        // call set.
        if (serial) {
            downloader.maxThread(1);
        }
    }
}
