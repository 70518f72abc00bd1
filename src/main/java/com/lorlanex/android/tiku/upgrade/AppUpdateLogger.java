package com.lorlanex.android.tiku.upgrade;

import com.yy.android.educommon.log.YLog;

/**
 * Where the update library writes its log.
 */
public class AppUpdateLogger {

    public void log(String message) {
        // Every message goes to YLog at info level under the "AppUpdate" tag.
        YLog.info("AppUpdate", message);
    }
}
