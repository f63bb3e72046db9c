package com.nortalin.dqty.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Device ids for the request header. Ids behind READ_PHONE_STATE are read only when it is granted;
 * otherwise, and where the system no longer hands them out, the value is "".
 */
public class DeviceInfo {

    /**
     * Settings.Secure.ANDROID_ID, or "" when unavailable.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The telephony device id when the phone-state permission allows it, else the Android id.
     */
    public static String getDeviceId(Context context) {
        String imei = getImei(context);
        return StringUtil.isEmpty(imei) ? getAndroidId(context) : imei;
    }

    /**
     * IMEI (or MEID) of the first slot, "" without READ_PHONE_STATE or where the system refuses.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            String id = Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            // Android 10 and later keep the IMEI from ordinary apps even with the permission
            return "";
        }
    }

    /**
     * Hardware address of wlan0 as "AA:BB:CC:DD:EE:FF", or "" when the system hides it.
     */
    public static String getMac(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return "";
    }

    /**
     * User agent of the app's requests: the system http agent followed by the app package and
     * version, e.g. "Dalvik/2.1.0 (Linux; U; Android 9; MI 8 Build/PKQ1) com.nortalin.dqty/1.0.0".
     */
    public static String getUa(Context context) {
        String agent = System.getProperty("http.agent");
        if (StringUtil.isBlank(agent)) {
            agent = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
        }
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e);
        }
        return agent + " " + context.getPackageName() + "/" + version;
    }
}
