package com.lorlanex.android.tiku.model;

/**
 * The course category the user said they intend to study; stored as JSON in the preferences.
 */
public class IntentCourseCategory {
}
