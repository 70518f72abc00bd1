/*
 * Registers the app's two notification channels on Android 8.0 and later: a general one at default
 * importance and a push one at high importance.
 */
package com.lorlanex.android.tiku.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationUtils {

    public static final String CHANNEL_DEFAULT = "default";
    public static final String CHANNEL_PUSH = "push";

    /**
     * Android 8.0 shows no notification without a channel.
     */
    public static void createChannels(Context context) {
        // Earlier versions have no channel API, so the method returns before it touches
        // NotificationManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel with an existing id updates that channel instead of duplicating it,
        // so repeated calls are allowed.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_DEFAULT, "通知",
                NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_PUSH, "消息推送",
                NotificationManager.IMPORTANCE_HIGH));
    }
}
