// Stand-in for the push registration helper (push is not rebuilt): registering and unregistering
// the device are logged only.
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.util.Log;

public class PushUtils {

    public static void register(Context context) {
        Log.d("PushUtils", "register");
    }

    public static void unregister(Context context) {
        Log.d("PushUtils", "unregister");
    }
}
