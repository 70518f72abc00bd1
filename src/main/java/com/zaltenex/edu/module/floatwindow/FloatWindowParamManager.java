package com.zaltenex.edu.module.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The system settings of the floating window.
 */
public class FloatWindowParamManager {

    /**
     * Opens the page where the user lets this app draw over other apps.
     */
    public static void openPermissionSettings(Context context) {
        // The package URI opens this app's own entry instead of the whole list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Needed because the context may be something other than an activity, such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
