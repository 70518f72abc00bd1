// Stand-in for the app's push client over the push SDK (push is not rebuilt): topic subscriptions
// are logged only, no message ever arrives.
package com.lorlanex.android.tiku.push;

import android.content.Context;
import android.util.Log;

public class HQPushClient {

    public static void subscribeUser(Context context, long uid) {
        Log.d("HQPushClient", "subscribe user " + uid);
    }

    public static void subscribeTopic(Context context, String topic) {
        Log.d("HQPushClient", "subscribe topic " + topic);
    }

    public static void unsubscribeAll(Context context) {
        Log.d("HQPushClient", "unsubscribe all");
    }
}
