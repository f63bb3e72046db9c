package com.nortalin.dqty.manager;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its cache dir and, when present, its external cache dir (pictures Glide
 * keeps, downloaded files).
 */
public class CacheManage {

    /**
     * The size of both cache dirs, e.g. "0KB", "356.25KB", "12.4MB".
     */
    public static String getCacheSize(Context context) throws Exception {
        return formatSize(cacheBytes(context));
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        return getCacheSize(context);
    }

    /**
     * Deletes everything inside both cache dirs; the dirs themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    public static void clearAllCache(Context context) {
        clearCache(context);
    }

    private static long cacheBytes(Context context) {
        return folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Under 1KB counts as "0KB"; larger sizes get two decimals at most in the largest unit
     * under 1024 (KB, MB, GB, TB).
     */
    public static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
