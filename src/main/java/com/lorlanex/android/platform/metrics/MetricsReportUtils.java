package com.lorlanex.android.platform.metrics;

import com.yy.android.educommon.log.YLog;

/**
 * Reports failures of the app's main flows (type and message) to the metrics log.
 */
public class MetricsReportUtils {

    public static void report(int type, String message) {
        YLog.warn("MetricsReportUtils", "report type=%d msg=%s", type, message);
    }
}
