package com.nortalin.dqty.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class StringUtil {

    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, "" or whitespace only.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * A number for display: at most 2 decimals, rounded half up, no trailing zeros. 12.50 gives
     * "12.5", 8.0 gives "8", 3 gives "3", null gives "0".
     */
    public static String formatNumber(Number value) {
        if (value == null) {
            return "0";
        }
        BigDecimal decimal = new BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }

    /**
     * Week number of a match, 1 (周一) to 7 (周日); anything else gives "".
     */
    public static String getWeekName(Integer week) {
        if (week == null || week < 1 || week > 7) {
            return "";
        }
        return WEEK_NAMES[week - 1];
    }

    /**
     * The same for a week number sent as text, e.g. "3" gives "周三".
     */
    public static String getWeekName(String week) {
        return getWeekName(toInt(week, 0));
    }

    /**
     * The items joined by separator; null gives "".
     */
    public static String join(List<String> list, String separator) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * The trimmed text as a double, or defValue when it is empty or not a number.
     */
    public static double toDouble(String s, double defValue) {
        if (isBlank(s)) {
            return defValue;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * The trimmed text as an int, or defValue when it is empty or not an integer.
     */
    public static int toInt(String s, int defValue) {
        if (isBlank(s)) {
            return defValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
