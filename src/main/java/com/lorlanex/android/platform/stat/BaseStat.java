package com.lorlanex.android.platform.stat;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

import java.util.Arrays;

/**
 * SensorsData events with key/value properties given in pairs; the analytics SDK is not rebuilt,
 * so events are logged.
 */
public class BaseStat {

    /**
     * keyValues alternate key and value, e.g. ("k1", "v1", "k2", "v2"). They are logged as one
     * array.
     */
    public static void onSensorsEvent(Context context, String event, String... keyValues) {
        YLog.info("BaseStat", event + " " + Arrays.toString(keyValues));
    }
}
