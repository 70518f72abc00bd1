// Stand-in for the SensorsData analytics SDK (not served). Analytics is not rebuilt: the instance
// keeps what the app registers and logs page views; nothing is sent anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAPI {

    private static final String TAG = "SensorsData";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options;
    private JSONObject superProperties = new JSONObject();
    private final List<Class<?>> ignoredViewTypes = new ArrayList<>();
    private final List<Class<?>> ignoredActivities = new ArrayList<>();
    private final List<Class<?>> autoTrackFragments = new ArrayList<>();
    private boolean fragmentViewScreen;

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
        Log.d(TAG, "start " + options.serverUrl);
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void trackFragmentAppViewScreen() {
        fragmentViewScreen = true;
    }

    public void ignoreViewType(Class<?> viewType) {
        ignoredViewTypes.add(viewType);
    }

    public void registerSuperProperties(JSONObject properties) {
        // This replaces the whole set of super properties. In the SDK, each call instead merges
        // the new properties into the ones already registered.
        superProperties = properties;
    }

    public void ignoreAutoTrackActivities(List<? extends Class<?>> activities) {
        ignoredActivities.addAll(activities);
    }

    public void enableAutoTrackFragments(List<? extends Class<?>> fragments) {
        autoTrackFragments.addAll(fragments);
    }

    public void trackViewScreen(Activity activity) {
        Log.d(TAG, "view screen " + activity.getClass().getName() + " " + superProperties);
    }
}
