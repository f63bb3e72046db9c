/*
 * Keeps one private SharedPreferences file behind a single lazily built instance, so every caller
 * reads and writes the same store without passing a Context.
 */
package com.nortalin.dqty.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortalin.dqty.App;

/**
 * The app's own key-value store (SharedPreferences "sp_util"), e.g. "download.path", the file the
 * update download saved.
 */
public class SpUtil {

    /**
     * Volatile so the double-checked creation in getInstance never hands out a half-built object
     * to another thread.
     */
    private static volatile SpUtil instance;

    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        if (instance == null) {
            synchronized (SpUtil.class) {
                if (instance == null) {
                    // Built from the application object, so the store lives as long as the
                    // process.
                    instance = new SpUtil(App.getInstance());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, and a getString right after already returns the
        // new value.
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
