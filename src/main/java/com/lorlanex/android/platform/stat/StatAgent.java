package com.lorlanex.android.platform.stat;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

/**
 * Event statistics; the analytics SDK is not rebuilt, so events are logged.
 */
public class StatAgent {

    public static void onEvent(Context context, String eventId) {
        YLog.info("StatAgent", "event " + eventId);
    }

    public static void login(long uid) {
        YLog.info("StatAgent", "login " + uid);
    }
}
