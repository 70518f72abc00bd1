/*
 * Carries the ScreenOrientation the classroom now uses. It is fixed at construction and read by
 * subscribers through getScreenOrientation, with no other state.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * The classroom was laid out in another orientation.
 */
public class OnScreenOrientationChangedEvent {
    private final ScreenOrientation screenOrientation;

    public OnScreenOrientationChangedEvent(ScreenOrientation screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }
}
