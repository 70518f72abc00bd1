/*
 * Static wrappers over android.util.Log; info, i and log all write at INFO level and differ only
 * in name.
 */
package com.zaltenex.edu;

import android.util.Log;

import java.util.Locale;

/**
 * The classroom's log.
 */
public class CLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Locale.US keeps numbers in ASCII digits with a dot decimal on any device; a format that
     * doesn't match args throws.
     */
    public static void infoFormat(String tag, String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
