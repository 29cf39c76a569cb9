package com.galvodor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    /**
     * Pattern strings listed for callers; formatDate uses only the first one's layout.
     */
    public static final String[] patterns = new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd", "mm:ss", "yyyy/MM"};

    /**
     * SimpleDateFormat is not thread-safe, and this one instance is shared by every caller, so
     * formatDate is synchronized.
     */
    private static SimpleDateFormat defaultFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Formats as yyyy-MM-dd, e.g. 2020-03-05.
     */
    public static synchronized String formatDate(Date date) {
        return defaultFormatter.format(date);
    }

}
