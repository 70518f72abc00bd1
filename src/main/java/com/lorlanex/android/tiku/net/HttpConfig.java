package com.lorlanex.android.tiku.net;

import java.io.File;

/**
 * Static and mutable; both fields are null until something assigns them.
 */
public class HttpConfig {
    /** The user agent of the app's requests, set by TikuApp. */
    public static String userAgent;
    /** Directory of the HTTP response cache. */
    public static File cacheDir;
}
