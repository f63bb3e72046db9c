package com.nortalin.dqty.util;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * 日志工具。A message with extra arguments is formatted with String.format when it holds a '%'
 * (e.g. d("what:%d", 3) logs "what:3"); otherwise the arguments are appended after a space
 * (e.g. d("resp", resp) logs "resp " + resp).
 */
public class LogUtil {

    private static final String TAG = "dqty";

    public static void d(String msg, Object... args) {
        Log.d(TAG, build(msg, args));
    }

    public static void i(String msg, Object... args) {
        Log.i(TAG, build(msg, args));
    }

    public static void w(String msg, Object... args) {
        Log.w(TAG, build(msg, args));
    }

    public static void e(String msg, Object... args) {
        Log.e(TAG, build(msg, args));
    }

    /**
     * Logs the throwable with its stack trace; a null throwable logs "null".
     */
    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logWithTag(String tag, String msg, Object... args) {
        Log.d(tag, build(msg, args));
    }

    public static void warnFormat(String tag, String format, Object... args) {
        Log.w(tag, build(format, args));
    }

    private static String build(String msg, Object... args) {
        String text = String.valueOf(msg);
        if (args == null || args.length == 0) {
            return text;
        }
        if (text.indexOf('%') >= 0) {
            try {
                return String.format(text, args);
            } catch (IllegalFormatException ignored) {
                // not a format string: fall through and append the arguments
            }
        }
        StringBuilder sb = new StringBuilder(text);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
