package com.zaltenex.ghost.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * The bytes of a raw resource; null when it can't be read.
     */
    public static byte[] readRaw(Context context, int rawRes) {
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end; with a non-empty buffer it blocks until it has at least
            // one byte, so 0 never ends the loop early.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The last part of a path, e.g. "a.jpg" for "/x/y/a.jpg".
     */
    public static String getFileName(String path) {
        // A path without '/' gives -1 + 1 = 0, so the whole path comes back; a trailing '/' gives
        // "".
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
