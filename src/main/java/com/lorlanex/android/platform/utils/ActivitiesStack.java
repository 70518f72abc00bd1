/*
 * Process-wide singleton holding the open activities in the order they were added, plus the last
 * home-screen name given. Because add and remove are synchronized on the instance, callers on
 * different threads don't corrupt the list.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first, and which of them is the home screen.
 */
public class ActivitiesStack {

    private static final ActivitiesStack instance = new ActivitiesStack();

    private final List<Activity> activities = new ArrayList<>();
    private String homeActivityName;

    public static ActivitiesStack getInstance() {
        return instance;
    }

    public synchronized void add(Activity activity, String homeActivityName) {
        // Each add overwrites the home name, so the latest caller's value wins.
        this.homeActivityName = homeActivityName;
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        // Removes the first matching entry; an activity that isn't in the list is left alone.
        activities.remove(activity);
    }
}
