/*
 * Wraps one DownloadStatus so that it can be published to a URL's observers as a single value.
 */
package com.galvodor.rxdownload.entity;

/**
 * One progress report of a download.
 */
public class DownloadEvent {
    private final DownloadStatus downloadStatus;

    public DownloadEvent(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }
}
