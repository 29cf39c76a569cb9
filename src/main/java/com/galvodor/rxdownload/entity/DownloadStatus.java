package com.galvodor.rxdownload.entity;

import java.util.Locale;

/**
 * Bytes received so far and the total size; indeterminate while the server gives no length.
 */
public class DownloadStatus {
    public boolean indeterminate;
    private long totalSize;
    private long downloadSize;

    /**
     * Note the argument order: received bytes first, then total.
     */
    public DownloadStatus(boolean indeterminate, long downloadSize, long totalSize) {
        this.indeterminate = indeterminate;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /**
     * For example "1.25 MB/3.40 MB", or only the received size while the total is unknown.
     */
    public String getStatusText() {
        if (indeterminate) {
            return formatSize(downloadSize);
        }
        return formatSize(downloadSize) + "/" + formatSize(totalSize);
    }

    /**
     * Binary units with Locale.US, so the decimal point is always ".": 1023 gives "1023 B", 1536
     * gives "1.50 KB", 3565158 gives "3.40 MB".
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", size / 1024f);
        }
        return String.format(Locale.US, "%.2f MB", size / (1024f * 1024f));
    }
}
