// Stand-in for the YY edu-common log library (not served): writes to logcat. The tag is a string
// as given, or the simple class name of any other object (callers pass `this`).
package com.yy.android.educommon.log;

import android.util.Log;

public class YLog {

    private static String tag(Object tag) {
        if (tag == null) {
            return "YLog";
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    // "%s" messages take their arguments in place; other messages get them appended.
    private static String text(String msg, Object... args) {
        if (args.length == 0) {
            return msg;
        }
        if (msg.contains("%")) {
            return String.format(msg, args);
        }
        StringBuilder sb = new StringBuilder(msg);
        for (Object arg : args) {
            sb.append(arg);
        }
        return sb.toString();
    }

    public static void debug(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void info(Object tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void warn(Object tag, String msg, Object... args) {
        Log.w(tag(tag), text(msg, args));
    }

    public static void error(Object tag, String msg, Object... args) {
        Log.e(tag(tag), text(msg, args));
    }

    public static void error(Object tag, String msg, Throwable t) {
        Log.e(tag(tag), msg, t);
    }

    public static void error(Object tag, Throwable t) {
        Log.e(tag(tag), String.valueOf(t), t);
    }
}
