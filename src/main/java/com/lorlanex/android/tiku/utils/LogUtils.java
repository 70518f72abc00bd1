/*
 * Writes to logcat at four levels, and every tagged call resolves its tag through one helper that
 * accepts a string or any object.
 */
package com.lorlanex.android.tiku.utils;

import android.util.Log;

/**
 * Logcat helpers; an object tag is logged by its simple class name.
 */
public class LogUtils {

    private static final String TAG = "tiku";

    private static String tag(Object tag) {
        if (tag instanceof String) {
            return (String) tag;
        }
        // A null tag falls back to "tiku", and any other object, for example a presenter, logs
        // under its simple class name.
        return tag == null ? TAG : tag.getClass().getSimpleName();
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void w(Object tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), msg);
    }
}
