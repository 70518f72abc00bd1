/*
 * Carries the user's new CameraState. It is fixed at construction and read through getState.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.component.camera.model.CameraState;

/**
 * The user's camera state changed.
 */
public class OnCameraStateChangedEvent {
    private final CameraState state;

    public OnCameraStateChangedEvent(CameraState state) {
        this.state = state;
    }

    public CameraState getState() {
        return state;
    }
}
