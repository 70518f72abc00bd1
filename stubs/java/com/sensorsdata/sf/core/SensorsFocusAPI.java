// Stand-in for the SensorsFocus pop-up SDK (not served). Marketing pop-ups are not rebuilt: none
// is ever loaded, so the listener is never called.
package com.sensorsdata.sf.core;

import android.content.Context;
import android.util.Log;

public class SensorsFocusAPI {

    public static void startWithConfigOptions(Context context, SFConfigOptions options) {
        Log.d("SensorsFocus", "start " + options.apiBaseUrl);
    }
}
