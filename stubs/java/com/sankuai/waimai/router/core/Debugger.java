// Stand-in for WMRouter (not served): the router's log switch and sink.
package com.sankuai.waimai.router.core;

public class Debugger {

    public interface Logger {
        void i(String msg);

        void e(Throwable t);
    }

    private static Logger logger;
    private static boolean logEnabled;
    private static boolean debugMode;

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }

    /** log on or off */
    public static void setEnableLog(boolean enabled) {
        logEnabled = enabled;
    }

    /** debug mode: a routing error is thrown instead of only logged */
    public static void setEnableDebug(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void i(String msg) {
        if (logEnabled && logger != null) {
            logger.i(msg);
        }
    }

    public static void e(Throwable t) {
        if (logger != null) {
            logger.e(t);
        } else {
            android.util.Log.w("WMRouter", t.getMessage());
        }
    }
}
