package com.zaltenex.edu.component.viewstate;

import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * The orientation the classroom is laid out in now.
 */
public class Orientation {
    /**
     * Static, so one value for the whole process, and Portrait until set is called.
     */
    private static ScreenOrientation orientation = ScreenOrientation.Portrait;

    public static void set(ScreenOrientation screenOrientation) {
        orientation = screenOrientation;
    }

    public static boolean isLandscape() {
        return orientation == ScreenOrientation.Landscape;
    }
}
