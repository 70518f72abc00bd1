/*
 * Overrides an activity's display metrics so that 360 dp spans the full screen width. The density
 * comes from the application's metrics, and the user's font scale is kept as the ratio of
 * scaledDensity to density.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: every screen is laid out as if it were 360dp wide.
 */
public class DensityUtil {

    private static final float DESIGN_WIDTH_DP = 360f;

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a density of 3.0, so densityDpi becomes
        // 480.
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float targetScaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        int targetDensityDpi = (int) (160 * targetDensity);

        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = targetDensityDpi;
    }
}
