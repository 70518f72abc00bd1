package com.lorlanex.android.account.util;

import com.yy.android.educommon.log.YLog;

/**
 * Login events for the statistics (logged; analytics is not rebuilt).
 */
public class EventUtils {

    /**
     * Only writes to the log; callers get no result and nothing is sent.
     */
    public static void trackEvent(String event, int loginType) {
        YLog.info("EventUtils", event + " type " + loginType);
    }

    public static void trackLogin() {
        YLog.info("EventUtils", "login");
    }
}
