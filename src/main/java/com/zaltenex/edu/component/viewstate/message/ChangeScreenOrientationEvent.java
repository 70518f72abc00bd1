/*
 * Carries one requested ScreenOrientation. It is fixed at construction and read back unchanged
 * through getOrientation.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * Asks the classroom to turn to this orientation.
 */
public class ChangeScreenOrientationEvent {
    private final ScreenOrientation orientation;

    public ChangeScreenOrientationEvent(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public ScreenOrientation getOrientation() {
        return orientation;
    }
}
