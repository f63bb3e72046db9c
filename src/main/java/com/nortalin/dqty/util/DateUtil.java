package com.nortalin.dqty.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them: "yyyy-MM-dd HH:mm:ss" (also without seconds, or a date only, or
 * epoch milliseconds).
 */
public class DateUtil {

    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Re-formats a server time, e.g. format("2018-06-08 19:35:00", "MM-dd HH:mm") gives
     * "06-08 19:35". Text that is not a date is returned as it is.
     */
    public static String format(String time, String pattern) {
        Date date = toDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return format(date, pattern);
    }

    /**
     * Short match time "MM-dd HH:mm".
     */
    public static String formatTime(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /**
     * Seconds as "mm:ss", e.g. 125 gives "02:05"; minutes go past 59 (3725 gives "62:05").
     */
    public static String formatSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Parses a server time in any of the accepted forms; null when it is none of them.
     */
    public static Date toDate(String time) {
        if (StringUtil.isBlank(time)) {
            return null;
        }
        String text = time.trim();
        if (text.matches("\\d{10,13}")) {
            long value = Long.parseLong(text);
            return new Date(text.length() == 10 ? value * 1000 : value);
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    public static Date now() {
        return new Date();
    }

    /**
     * Milliseconds from from to the time given as text, positive when that time is later. A time
     * that cannot be parsed throws IllegalArgumentException.
     */
    public static long diff(Date from, String to) {
        Date toDate = toDate(to);
        if (toDate == null) {
            throw new IllegalArgumentException("not a date: " + to);
        }
        return toDate.getTime() - from.getTime();
    }

    /**
     * Sign of (to - from): positive when to is later, 0 when equal or either is null.
     */
    public static int compareDate(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        return Long.signum(to.getTime() - from.getTime());
    }

    /**
     * Whole seconds from from to to, e.g. 30 minutes apart gives 1800.
     */
    public static int secondsBetween(Date from, Date to) {
        return (int) ((to.getTime() - from.getTime()) / 1000);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * "星期一" to "星期日".
     */
    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * True when both server times fall on the same calendar day; false when either cannot be read.
     */
    public static boolean isSameDay(String time1, String time2) {
        Date d1 = toDate(time1);
        Date d2 = toDate(time2);
        if (d1 == null || d2 == null) {
            return false;
        }
        return format(d1, "yyyyMMdd").equals(format(d2, "yyyyMMdd"));
    }
}
