package com.lorlanex.android.platform.metrics;

import com.yy.android.educommon.log.YLog;

/**
 * Reports login and code-request results to the metrics service (AppMetrics, a plain stand-in).
 */
public class MetricsReportUtils {

    public static void report(String module, int code, String message) {
        YLog.info("Metrics", module + " " + code + " " + message);
    }

    public static void report(int code, String message, int loginType) {
        report("login" + loginType, code, message);
    }

    public static void reportLoginResult(int code, String message, int loginType) {
        report("login" + loginType, code, message);
    }
}
