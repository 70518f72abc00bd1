package com.lorlanex.android.platform.utils.statusbar;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {

    /**
     * Dark status bar icons over a light page when lightMode is set.
     */
    public static void setImmersive(Activity activity, boolean lightMode) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags, so only the light-status-bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        // The flag takes effect from Android M on.
        decorView.setSystemUiVisibility(lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
