package com.nortalin.dqty.util;

import android.content.Context;
import android.webkit.CookieManager;

import java.io.File;

/**
 * Clears the app's file caches: the internal and external cache folders, where the image loader and
 * the web pages keep their files.
 */
public class CacheUtils {

    /**
     * Deletes everything under the cache folders. Can run on any thread.
     */
    public static void clearAll(Context context) {
        if (context == null) {
            return;
        }
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        LogUtil.d("cache cleared");
    }

    /**
     * Drops what the signed-in user left behind: the web pages' cookies (their login) and the
     * cached files.
     */
    public static void clearUser(Context context) {
        if (context == null) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } catch (RuntimeException e) {
            // the device has no WebView provider, so there are no cookies to drop
            LogUtil.e(e);
        }
        clearAll(context);
    }

    private static void deleteChildren(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            if (!file.delete()) {
                LogUtil.w("cannot delete " + file.getAbsolutePath());
            }
        }
    }
}
