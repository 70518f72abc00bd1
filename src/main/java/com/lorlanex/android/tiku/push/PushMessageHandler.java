/*
 * Posts each incoming push text as an auto-cancelling notification on the push channel, titled
 * with the app name.
 */
package com.lorlanex.android.tiku.push;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.lorlanex.android.push.HqPushManager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.NotificationUtils;

/**
 * Shows each push message as a notification.
 */
public class PushMessageHandler implements HqPushManager.IPushMessageHandler {

    @Override
    public void onMessage(Context context, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message's hashCode is the notification id, so an identical text replaces its earlier
        // notification instead of adding another, and different texts with the same hash do the
        // same.
        manager.notify(message.hashCode(), new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_PUSH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .build());
    }
}
