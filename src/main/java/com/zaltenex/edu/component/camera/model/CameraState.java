package com.zaltenex.edu.component.camera.model;

/**
 * The user's camera: not known yet, open, closed or not allowed.
 */
public enum CameraState {
    /**
     * None until the first camera state is known, before it is open or closed.
     */
    None,
    Open,
    Close,
    Disable
}
