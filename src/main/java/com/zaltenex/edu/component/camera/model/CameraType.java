package com.zaltenex.edu.component.camera.model;

/**
 * Which camera of the device is used.
 */
public enum CameraType {
    /**
     * Front and Back name the device's two cameras, as ChangeCameraTypeEvent carries them.
     */
    Front,
    Back
}
