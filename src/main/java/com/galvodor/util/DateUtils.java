/*
 * Formats and parses dates with SimpleDateFormat patterns, keeping one formatter instance per
 * thread because SimpleDateFormat is not thread-safe. Each ThreadLocal builds its formatter lazily
 * through initialValue and create the first time a thread calls get. parseDate turns yyyy-MM-dd
 * text into a Date, and isToday builds on it by comparing day strings. The other helpers format
 * epoch milliseconds or the current time. All formatting uses the device's default time zone and
 * locale.
 */
package com.galvodor.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 日期工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * 86,400,000 is 24 hours × 60 minutes × 60 seconds × 1000 ms, computed as a long because of
     * the L suffix.
     */
    private static long millisPerDay = 24 * 60 * 60 * 1000L;

    private static Calendar calendar = Calendar.getInstance();
    /**
     * Matches four digits, a dash, two digits, a dash and two digits. It checks shape only, so a
     * month of 99 still matches.
     */
    private static Pattern dateRegex = Pattern
            .compile("\\d{4}-\\d{2}-\\d{2}");
    /**
     * Each thread gets its own formatter on its first get, with initialValue delegating to create.
     * The same shape repeats for every pattern below.
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeSeconds = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> dotDateTimeSeconds = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> chineseDate = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            // Literal Chinese characters for year, month and day sit between zero-padded numeric
            // fields.
            return new SimpleDateFormat("yyyy年MM月dd日");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> date = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> dotDate = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy.MM.dd");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> yearMonth = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy-MM");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> compactTimestamp = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            // Fourteen digits with no separators, on a 24-hour clock.
            return new SimpleDateFormat("yyyyMMddHHmmss");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> dayOfMonth = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("dd");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> hourMinuteCompact = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            // Gives four digits, for instance 0930 for half past nine in the morning.
            return new SimpleDateFormat("HHmm");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> dateTimeMinutes = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> dotDateTimeMinutes = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy.MM.dd HH:mm");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> shortDateTimeMinutes = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> chineseMonthDay = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            // Single M and d drop leading zeros, unlike the padded MM月dd日 pattern further down.
            return new SimpleDateFormat("M月d日");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> chineseDateTimeMinutes = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            // Two spaces separate the date from the time. The characters after HH and mm are
            // literal hour and minute markers.
            return new SimpleDateFormat("yyyy年MM月dd日  HH点mm分");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> chineseDateTimeSeconds = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> chineseShortDateTime = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("MM月dd日  HH点mm分");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> monthDay = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("MM-dd");
        }
    };
    private static final ThreadLocal<SimpleDateFormat> chineseMonthDayPadded = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return create();
        }

        protected SimpleDateFormat create() {
            return new SimpleDateFormat("MM月dd日");
        }
    };
    private static List<Date> dateList = new ArrayList<Date>();

    /**
     * Returns null instead of throwing when the text doesn't parse. The formatter is lenient by
     * default, so an out-of-range day rolls into the next month. Parsing stops after the date, so
     * trailing text such as a time is ignored.
     */
    public static Date parseDate(String dateString) {
        Date date = null;

        try {
            date = DateUtils.date.get().parse(dateString);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Comparing the two yyyy-MM-dd strings ignores the time of day, so any moment on the current
     * calendar day in the default time zone counts. Unparsable text gives false.
     */
    public static boolean isToday(String dateString) {
        Date parsedDate = parseDate(dateString);

        Date now = new Date();

        return parsedDate != null && DateUtils.date.get().format(now).equals(DateUtils.date.get().format(parsedDate));
    }

    /**
     * Turns epoch milliseconds into yyyy-MM-dd in the default time zone, so the same millis can
     * give different days on devices in different zones.
     */
    public static String formatMillis(long millis) {
        return date.get().format(new Date(millis));
    }

    /**
     * 返回yyyyMMddHHmmss格式的时间
     */
    public static String currentCompactTime() {
        // The fields run from year down to second with fixed widths, so these strings sort
        // lexically in time order.
        return compactTimestamp.get().format(new Date());
    }
}
