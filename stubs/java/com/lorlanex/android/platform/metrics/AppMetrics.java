// Stand-in for the app metrics (analytics) library (analytics is not rebuilt): records nothing.
package com.lorlanex.android.platform.metrics;

import android.content.Context;

public class AppMetrics {

    private static final AppMetrics instance = new AppMetrics();

    public static AppMetrics getInstance() {
        return instance;
    }

    public void init(Context context, String versionName, String appId, String sdkVersion) {
    }
}
