/*
 * Stands in for the live-class metrics SDK's device settings report (screen size, camera and
 * microphone state); it keeps the values and sends nothing.
 */
package com.zaltenex.metrics;

public class DevSettingInfo {
    private static final DevSettingInfo INSTANCE = new DevSettingInfo();

    int screenWidth;
    int screenHeight;
    boolean cameraStatus;
    boolean microphoneStatus;

    public static DevSettingInfo getInstance() {
        return INSTANCE;
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    public void setScreenHeigh(int height) {
        screenHeight = height;
    }

    public void setCameraStatus(boolean on) {
        cameraStatus = on;
    }

    public void setMicrophoneStatus(boolean on) {
        microphoneStatus = on;
    }
}
