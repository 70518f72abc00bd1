/*
 * Keeps one process-wide instance that remembers the latest activity reported through
 * setCurrentActivity, held weakly so the activity can still be garbage-collected.
 */
package com.lorsato.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity in front, as the screens report it.
 */
public class AppRuntime {

    private static final AppRuntime instance = new AppRuntime();

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static AppRuntime getInstance() {
        return instance;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        // Returns null before any report, or once the activity has been collected.
        return currentActivity.get();
    }
}
