package com.zaltenex.android.hqdns;

/**
 * Where HQDns writes its log; the app hands in its own logger.
 */
public class DnsLog {

    public interface ILog {
        void i(String tag, String msg);

        void e(String tag, Throwable e);
    }

    /**
     * This is null until setLog is called; i and e drop everything while it is null, and
     * setLog(null) turns logging off again.
     */
    private static ILog log;

    public static void setLog(ILog l) {
        log = l;
    }

    static void i(String tag, String msg) {
        if (log != null) {
            log.i(tag, msg);
        }
    }

    static void e(String tag, Throwable e) {
        if (log != null) {
            log.e(tag, e);
        }
    }
}
