package com.zaltenex.ghost.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on; 65000 gives "01:05".
     */
    public static String formatDuration(long ms) {
        // Negative input shows 00:00 and partial seconds are dropped; 3725000 gives 1:02:05.
        long seconds = Math.max(ms, 0) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
