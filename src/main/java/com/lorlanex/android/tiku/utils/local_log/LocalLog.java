/*
 * Writes each error entry to logcat and, once init has set a file, appends it to a log file for
 * the app. Until init runs, e logs to logcat only.
 */
package com.lorlanex.android.tiku.utils.local_log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Error log kept in a file under the app's files directory, besides logcat, so it can be sent
 * with feedback.
 */
public class LocalLog {

    private static File logFile;
    private static boolean debug;

    public static void init(Context context, String dirName, boolean isDebug, String appId) {
        File dir = new File(context.getFilesDir(), dirName);
        dir.mkdirs();
        // The file is named after the app id and reused on every call, because each write appends
        // to it.
        logFile = new File(dir, appId + ".log");
        debug = isDebug;
    }

    public static void e(Object tag, String msg, Throwable e) {
        String name = tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
        Log.e(name, msg, e);
        if (logFile == null) {
            return;
        }
        // Append mode keeps earlier entries, and try-with-resources closes the writer after each
        // entry.
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            out.println(System.currentTimeMillis() + " " + name + ": " + msg);
            if (e != null) {
                e.printStackTrace(out);
            }
        } catch (IOException ignored) {
            // A failed write is dropped and is reported to logcat only in debug mode.
            if (debug) {
                Log.w(name, "local log not written", ignored);
            }
        }
    }
}
