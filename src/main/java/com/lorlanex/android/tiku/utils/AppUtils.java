/*
 * Reads facts about the app: its version name from PackageManager, a user-agent string built from
 * that name and the device, and the user-agreement URL under the server base.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.velrono.data.DataConstant;

public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name yields a user agent that starts "tiku/ (Android".
            return "";
        }
    }

    /**
     * "tiku/<version> (Android <release>; <model>)"; the webview form adds the webview mark.
     */
    public static String getUserAgent(Context context, boolean forWebView) {
        String ua = "tiku/" + getVersionName(context) + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")";
        // The webview form only appends " tikuwebview" after a space.
        return forWebView ? ua + " tikuwebview" : ua;
    }

    public static String getUserProtocolUrl(Context context) {
        return DataConstant.SERVER_URL + "/protocol/user";
    }
}
