package com.nortalin.dqty.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics hook. There is no analytics backend in this build: every event is written to the log
 * through LogUtil, together with the user properties set so far (vip type, phone bound, ...).
 */
public class EventTracker {

    private static final Map<String, Object> userProperties = new LinkedHashMap<>();

    /**
     * One event: its id and the label shown for it, e.g. ("videoPlay", "语言播放").
     */
    public static void onEvent(Context context, String eventId, String label) {
        log("event", eventId + " [" + label + "]", context);
    }

    /**
     * App start, reported from the launch screen.
     */
    public static void track(Application application, Activity launchActivity) {
        log("launch", application.getPackageName(), launchActivity);
    }

    public static void onRegister(Activity activity) {
        log("register", "new user", activity);
    }

    /**
     * Amount paid, in fen (1/100 yuan).
     */
    public static void trackAmount(Activity activity, int amountFen) {
        log("pay_amount", String.valueOf(amountFen), activity);
    }

    public static void setVipType(Context context, Integer vipType) {
        setProperty("vipType", vipType);
    }

    public static void setDescrContent(Context context, String descrContent) {
        setProperty("descrContent", descrContent);
    }

    public static void setPhoneBound(Context context, boolean phoneBound) {
        setProperty("phoneBound", phoneBound);
    }

    private static synchronized void setProperty(String key, Object value) {
        userProperties.put(key, value);
    }

    private static synchronized void log(String kind, String detail, Context context) {
        String page = context == null ? "" : context.getClass().getSimpleName();
        LogUtil.logWithTag("EventTracker", kind + ": " + detail + " page=" + page + " user=" + userProperties);
    }
}
