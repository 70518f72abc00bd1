/*
 * Carries the CameraType to switch to. It is fixed at construction and read back unchanged through
 * getCameraType.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.component.camera.model.CameraType;

/**
 * Switches to the front or back camera.
 */
public class ChangeCameraTypeEvent {
    private final CameraType cameraType;

    public ChangeCameraTypeEvent(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public CameraType getCameraType() {
        return cameraType;
    }
}
