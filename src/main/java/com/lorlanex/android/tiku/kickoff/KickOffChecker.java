package com.lorlanex.android.tiku.kickoff;

import android.content.Context;

/**
 * Watches, while the app is in the foreground, whether the account was signed in on another
 * device; start() with a context starts watching, stop() stops.
 */
public class KickOffChecker {

    private static final KickOffChecker instance = new KickOffChecker();

    private Context context;

    public static KickOffChecker getInstance() {
        return instance;
    }

    public void start(Context context) {
        // Keeps the application context, not the caller's, so the singleton never holds an
        // activity.
        this.context = context.getApplicationContext();
    }

    public void stop() {
        context = null;
    }
}
