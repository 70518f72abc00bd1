package com.lorlanex.android.platform.metrics;

import com.yy.android.educommon.log.YLog;

/**
 * Reports login and code-request results, and failures of the app's main flows, to the metrics log.
 */
public class MetricsReportUtils {

    public static void report(String module, int code, String message) {
        YLog.info("Metrics", module + " " + code + " " + message);
    }

    /**
     * Same as reportLoginResult. The module is "login" followed by the type, so type 2 gives
     * "login2".
     */
    public static void report(int code, String message, int loginType) {
        report("login" + loginType, code, message);
    }

    public static void reportLoginResult(int code, String message, int loginType) {
        report("login" + loginType, code, message);
    }

    /**
     * Logged as a warning under its own tag, apart from the module reports above.
     */
    public static void report(int type, String message) {
        YLog.warn("MetricsReportUtils", "report type=%d msg=%s", type, message);
    }
}
