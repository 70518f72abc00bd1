// Stand-in for the SensorsData analytics SDK (not served): the click, dialog and list tracking
// calls that instrumented handlers make. Analytics is not rebuilt, so they only log.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {

    private static final String TAG = "SensorsData";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + view);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        Log.d(TAG, "dialog " + dialog + " button " + which);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        Log.d(TAG, "list " + parent + " item " + position);
    }
}
