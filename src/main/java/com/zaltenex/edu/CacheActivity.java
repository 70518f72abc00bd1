package com.zaltenex.edu;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The classroom activities that are open, so a new class can close those of the one before.
 */
public class CacheActivity {
    /**
     * These are strong references; an activity stays here until clear or finishAll runs.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    /**
     * Forgets the activities without closing them.
     */
    public static void clear() {
        activities.clear();
    }

    public static void finishAll() {
        // The loop runs over a copy, so the list may change during finish() without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
