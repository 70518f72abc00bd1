// Stand-in for the push SDK (push is not rebuilt): registration is logged, no message ever arrives.
package com.lorlanex.android.push;

import android.content.Context;

import java.util.concurrent.Executor;

public class HqPushManager {

    /** What the app is handed when a push message arrives. */
    public interface IPushMessageHandler {
        void onMessage(Context context, String message);
    }

    private static final HqPushManager instance = new HqPushManager();

    private IPushMessageHandler handler;

    public static HqPushManager getInstance() {
        return instance;
    }

    public void init(Context context, String deviceId, String versionName, String appId, Executor executor) {
        if (HqPushLog.log != null) {
            HqPushLog.log.log("push registered for " + appId + " " + versionName + " device " + deviceId);
        }
    }

    public void setMessageHandler(IPushMessageHandler handler) {
        this.handler = handler;
    }
}
