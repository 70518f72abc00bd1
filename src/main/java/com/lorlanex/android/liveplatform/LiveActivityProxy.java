package com.lorlanex.android.liveplatform;

import android.content.Context;
import android.content.Intent;

/**
 * The intent that opens the live classroom (com.zaltenex.edu.EduActivity) for a live class.
 */
public class LiveActivityProxy {

    public static Intent buildIntent(Context context, LiveParams params) {
        return new Intent().setClassName(context, "com.zaltenex.edu.EduActivity")
                .putExtra("extra_live_params", params)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
