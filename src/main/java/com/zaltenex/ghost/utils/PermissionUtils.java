package com.zaltenex.ghost.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtils {

    public static boolean checkPermission(Context context, String permission) {
        // Checks the calling process or, if none, this app.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the app may show windows over other apps (the class's floating window).
     */
    public static boolean canDrawOverlays(Context context) {
        // The M check also keeps Settings.canDrawOverlays, added in API 23, from being called on
        // older versions, where this returns true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
