package com.zaltenex.edu.module.camcontrol.message;

/**
 * Opens or closes the user's camera.
 */
public class SetCameraOpenEvent {
    /**
     * True asks to open the camera, and false to close it.
     */
    private final boolean open;

    public SetCameraOpenEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
