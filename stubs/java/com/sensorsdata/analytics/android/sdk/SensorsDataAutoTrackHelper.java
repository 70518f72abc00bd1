// Stand-in for the SensorsData analytics SDK (not served): the click, dialog and list tracking
// calls that instrumented handlers make. Analytics is not rebuilt, so they only log.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.util.Map;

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

    /** Called after the app's own WebView load; the SDK's page tracking is not rebuilt. */
    public static void loadUrl2(WebView view, String url) {
        Log.d(TAG, "webview " + url);
    }

    public static void loadUrl2(WebView view, String url, Map<String, String> headers) {
        Log.d(TAG, "webview " + url);
    }

    public static void loadDataWithBaseURL2(WebView view, String baseUrl, String data, String mimeType,
                                            String encoding, String historyUrl) {
        Log.d(TAG, "webview data " + mimeType);
    }
}
