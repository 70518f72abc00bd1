package com.zaltenex.edu;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * The classroom's screen orientation, kept between classes, and the layout switches that follow
 * it. A class starts in portrait until landscape is stored.
 */
public class OrientationSetting {
    private static final String PREFS = "lc_orientation_setting";
    private static final String KEY_ORIENTATION = "orientation";
    private static final String KEY_SLIDE_VISIBLE = "slide_visible";

    /**
     * Process-wide switches, not stored: false at each start, and reset() clears only the first
     * two.
     */
    public static boolean landscapeLocked = false;
    public static boolean inPictureInPicture = false;
    public static boolean landscapeFullLayout = false;
    public static boolean fullDisplay = false;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ScreenOrientation getOrientation(Context context) {
        // A stored name that is no ScreenOrientation constant makes valueOf throw
        // IllegalArgumentException.
        return ScreenOrientation.valueOf(prefs(context).getString(KEY_ORIENTATION, ScreenOrientation.Portrait.name()));
    }

    public static void setOrientation(Context context, ScreenOrientation orientation) {
        // apply() writes in the background, but a getOrientation right after already reads the new
        // value.
        prefs(context).edit().putString(KEY_ORIENTATION, orientation.name()).apply();
    }

    /**
     * Clears the switches of the class that is left.
     */
    public static void reset() {
        landscapeLocked = false;
        inPictureInPicture = false;
    }

    /**
     * Whether the slide (the landscape side panel with discussion) is to be shown.
     */
    public static boolean isSlideVisible(Context context) {
        // Shown by default until false is stored.
        return prefs(context).getBoolean(KEY_SLIDE_VISIBLE, true);
    }

    public static void setSlideVisible(Context context, boolean visible) {
        prefs(context).edit().putBoolean(KEY_SLIDE_VISIBLE, visible).apply();
    }

    /**
     * The side panel takes its width from the main app only while it is shown, never in
     * picture-in-picture.
     */
    public static boolean isSidePanelShown(Context context) {
        // While in picture-in-picture the stored visibility is ignored.
        return !inPictureInPicture && isSlideVisible(context);
    }

    /**
     * A shown slide is hidden when the class goes into picture-in-picture.
     */
    public static boolean shouldHideSlide(Context context) {
        // Follows only the stored visibility; the picture-in-picture switch plays no part here.
        return isSlideVisible(context);
    }
}
