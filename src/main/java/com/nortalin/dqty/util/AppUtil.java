package com.nortalin.dqty.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.nortalin.dqty.App;

public class AppUtil {

    /**
     * Clicks closer together than this count as one.
     */
    private static final long CLICK_INTERVAL_MS = 800;

    private static long lastClickTime;
    private static Boolean lastConnected;

    /**
     * versionName of the installed package, or "" when the package manager has none.
     */
    public static String getVersionName() {
        Context context = App.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e);
            return "";
        }
    }

    /**
     * Double-click guard: true for the first click, false for any click within 800 ms of the last
     * accepted one.
     */
    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Called on every connectivity broadcast. The first call only records the state; afterwards a
     * lost connection shows a toast once per loss.
     */
    public static synchronized void onNetworkChanged() {
        boolean connected = NetworkUtil.isConnected(App.getInstance());
        LogUtil.d("network changed, connected:" + connected + ", wifi:" + NetworkUtil.isWifi(App.getInstance()));
        if (lastConnected != null && lastConnected && !connected) {
            ToastUtil.getInstance().show("网络连接已断开，请检查网络设置");
        }
        lastConnected = connected;
    }
}
