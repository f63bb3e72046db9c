package com.nortalin.dqty.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nortalin.dqty.manager.AudioPlayer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the stack of open activities (BaseActivity adds and removes itself) so they can all be
 * closed at once, and releases what outlives a screen when the app exits or the user changes.
 */
public class AppExitUtils {

    private static final List<Activity> activities = new LinkedList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized void onActivityCreated(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity. Can be called from any thread.
     */
    public static void finishAll() {
        final List<Activity> open;
        synchronized (AppExitUtils.class) {
            open = new ArrayList<>(activities);
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Activity activity : open) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * The session of userId ended on this device: the voice it was playing is stopped.
     */
    public static void logout(final String userId) {
        LogUtil.d("session ended for user " + userId);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.getInstance().reset();
            }
        });
    }

    /**
     * The user leaves the app from the main screen: playback stops and every other screen closes.
     */
    public static void onExit(Activity mainActivity) {
        AudioPlayer.getInstance().reset();
        final List<Activity> open;
        synchronized (AppExitUtils.class) {
            open = new ArrayList<>(activities);
        }
        for (Activity activity : open) {
            if (activity != mainActivity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
