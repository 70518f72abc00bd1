package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * A live room link handed to a screen in its intent (for example from a notification, when the
 * normal entry is down) opens the live room once.
 */
public class LiveCommandDisasterHelper {

    static final String EXTRA_LIVE_URL = "extra_live_url";

    private final Activity activity;

    public LiveCommandDisasterHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Whether a live link was found (and opened).
     */
    public boolean getLiveInfo() {
        Intent intent = activity.getIntent();
        String url = intent == null ? null : intent.getStringExtra(EXTRA_LIVE_URL);
        if (url == null) {
            return false;
        }
        // The extra is removed before opening, so later calls on the same intent find nothing and
        // the room opens only once.
        intent.removeExtra(EXTRA_LIVE_URL);
        AppRedirecter.redirect(activity, url, null, null, null, null);
        return true;
    }
}
