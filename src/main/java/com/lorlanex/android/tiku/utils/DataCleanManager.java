/*
 * Measures and empties the app's internal and external cache directories. Both public methods walk
 * the same two folders: one sums file sizes recursively and formats the total, and the other
 * deletes everything beneath each folder but keeps the folders themselves.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cached data: the internal and external cache folders.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** The size of the cached data, as "12.50KB", "3.20MB"... */
    public static String getApplicationDataSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Each unit step divides by 1024; for example, 5,242,880 bytes is 5120 KB, which then
        // prints as 5.00MB.
        double kb = size / 1024.0;
        // Anything under 1024 bytes, including an empty cache, reads as 0KB.
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null folder, such as a missing external cache, or a plain file has no children and
        // ends the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            deleteContents(child);
            child.delete();
        }
    }
}
