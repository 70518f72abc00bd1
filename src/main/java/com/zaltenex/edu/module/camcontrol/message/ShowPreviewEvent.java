package com.zaltenex.edu.module.camcontrol.message;

/**
 * Shows the user's own preview: 0 audio only, 1 camera.
 */
public class ShowPreviewEvent {
    /**
     * Only 0 and 1 have a stated meaning; other values are not checked.
     */
    public final int type;

    public ShowPreviewEvent(int type) {
        this.type = type;
    }
}
