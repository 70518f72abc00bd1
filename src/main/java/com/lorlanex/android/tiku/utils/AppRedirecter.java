package com.lorlanex.android.tiku.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a link from a message, a popup or a banner: a web page in the browser, an app link
 * through the app's deep-link screen.
 */
public class AppRedirecter {

    public static void redirect(Context context, String url, String title, String sourcePage,
                                String sourceSection, String extra) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Links starting with "http" (including "https") may go to any browser. Every other link
        // is limited to this app's package, so only its own deep-link screen can take it.
        intent.setPackage(url.startsWith("http") ? null : context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A link no screen can open is only logged, never thrown.
            LogUtils.w(AppRedirecter.class, "no screen for " + url);
        }
    }

    /** the query parameter as a number; 0 when it is missing or no number */
    public static long getLongParams(Uri uri, String key) {
        try {
            // A missing parameter gives null, which parseLong also rejects with
            // NumberFormatException, so it yields 0 too.
            return Long.parseLong(uri.getQueryParameter(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
