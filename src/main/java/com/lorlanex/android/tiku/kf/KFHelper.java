package com.lorlanex.android.tiku.kf;

import android.content.Context;

/**
 * Customer service ("KF"). init() keeps the context for the chat screens; startSdk() would start the chat
 * SDK once the user has agreed to the privacy policy, and that SDK is not part of this build.
 */
public class KFHelper {

    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context, so this static field never holds an activity.
        appContext = context.getApplicationContext();
    }

    public static void startSdk() {
    }
}
