// Stand-in for Tencent XG push (com.tencent.android.tpush), written from the app's calls. It is a plain
// local stand-in: there is no push server; registering makes and keeps a local token.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

/**
 * Registers the device for push and shows the app's local notifications.
 */
public class XGPushManager {

    private static final String CHANNEL_PREFIX = "xg_local_";
    private static int nextId = 1;

    /**
     * Gives the device its token (kept across starts) and answers the callback on the main thread.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(XGPushConfig.KEY_TOKEN, token).apply();
        }
        // Registering never fails here and always answers onSuccess with flag 0, so onFail is
        // never called, while the real service can report a failure.
        if (callback != null) {
            final String result = token;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result, 0);
                }
            });
        }
    }

    /**
     * Shows the message as a notification now; a click opens its activity. Returns the
     * notification id.
     */
    public static long addLocalNotification(Context context, XGLocalMessage msg) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message's date, type and style_id are not read. The notification shows at once,
        // while XG schedules a local message for its date and time.
        int id = nextId++;
        Uri sound = soundUri(app, msg.getRing());
        String channelId = CHANNEL_PREFIX + msg.getRing();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                manager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(app, channelId);
        } else {
            builder = new Notification.Builder(app).setSound(sound);
        }
        int icon = app.getApplicationInfo().icon != 0 ? app.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        builder.setSmallIcon(icon)
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getContent())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        Intent intent;
        if (msg.getAction_type() == 1 && msg.getActivity() != null) {
            intent = new Intent().setClassName(app, msg.getActivity());
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(app, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
        return id;
    }

    private static Uri soundUri(Context context, int ring) {
        if (ring == 0) {
            return null;
        }
        try {
            if ("raw".equals(context.getResources().getResourceTypeName(ring))) {
                return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + ring);
            }
        } catch (Resources.NotFoundException ignored) {
            // not a resource of the app: ring the default sound
        }
        return Settings.System.DEFAULT_NOTIFICATION_URI;
    }
}
