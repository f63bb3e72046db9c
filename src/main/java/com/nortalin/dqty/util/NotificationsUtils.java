package com.nortalin.dqty.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Reminds the user to turn on system notifications when they are off. Each scene (e.g. "MainPage",
 * "AttentionMatch") reminds at most once a day, so the same action does not nag every time.
 */
public class NotificationsUtils {

    private static final String PREFS = "notification_prompt";
    private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;

    private static final Map<String, MaterialDialog> shownDialogs = new HashMap<>();

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings page (the app details page before Android 8).
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.e(e);
            ToastUtil.getInstance().show("请在系统设置中打开通知权限");
        }
    }

    /**
     * When notifications are off and this scene has not reminded today, asks the user to turn
     * them on; "立即设置" opens the settings.
     */
    public static void checkNotificationEnabled(final Activity activity, final String scene) {
        if (activity == null || activity.isFinishing() || isNotificationEnabled(activity) || !dueToday(activity, scene)) {
            return;
        }
        markShown(activity, scene);
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("开启消息推送")
                .content("系统通知权限未开启，将收不到比赛和方案的推送提醒，是否去设置？")
                .negativeText("稍后再说")
                .positiveText("立即设置")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openNotificationSettings(activity);
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        shownDialogs.remove(scene);
                    }
                })
                .show();
        shownDialogs.put(scene, dialog);
    }

    /**
     * The page's own prompt bar: shown while notifications are off, hidden once they are on.
     * Tapping it opens the settings.
     */
    public static void checkPushPrompt(final Activity activity, String scene, View promptView) {
        if (activity == null || promptView == null) {
            return;
        }
        if (isNotificationEnabled(activity)) {
            promptView.setVisibility(View.GONE);
            return;
        }
        promptView.setVisibility(View.VISIBLE);
        promptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings(activity);
            }
        });
        LogUtil.d("push prompt shown for " + scene);
    }

    /**
     * Closes a reminder of this scene that is still open when its page goes away.
     */
    public static void onPageDestroy(Activity activity, String scene) {
        MaterialDialog dialog = shownDialogs.remove(scene);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static boolean dueToday(Context context, String scene) {
        long last = prefs(context).getLong(scene, 0);
        return System.currentTimeMillis() - last >= ONE_DAY_MS;
    }

    private static void markShown(Context context, String scene) {
        prefs(context).edit().putLong(scene, System.currentTimeMillis()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
