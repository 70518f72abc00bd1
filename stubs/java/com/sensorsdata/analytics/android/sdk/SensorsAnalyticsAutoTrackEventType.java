// Stand-in for the SensorsData analytics SDK (not served): the auto-track event kinds, as bit flags.
package com.sensorsdata.analytics.android.sdk;

public class SensorsAnalyticsAutoTrackEventType {
    public static final int APP_START = 1;
    public static final int APP_END = 1 << 1;
    public static final int APP_CLICK = 1 << 2;
    public static final int APP_VIEW_SCREEN = 1 << 3;
}
