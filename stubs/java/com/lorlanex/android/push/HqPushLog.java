// Stand-in for the push SDK's log hook (push is not rebuilt): keeps the logger the app hands in.
package com.lorlanex.android.push;

public class HqPushLog {

    public interface ILog {
        void log(String message);

        void error(String message, Throwable throwable);
    }

    static ILog log;

    public static void setLog(ILog l) {
        log = l;
    }
}
