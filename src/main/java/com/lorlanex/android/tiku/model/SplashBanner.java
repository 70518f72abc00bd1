package com.lorlanex.android.tiku.model;

/**
 * The splash screen banner of a course; stored as JSON in the preferences.
 */
public class SplashBanner {
}
