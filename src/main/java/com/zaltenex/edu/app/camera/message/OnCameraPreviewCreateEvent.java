package com.zaltenex.edu.app.camera.message;

/**
 * The user's own camera preview was opened (created) or closed.
 */
public class OnCameraPreviewCreateEvent {
    public boolean created;
    /**
     * False unless set after construction.
     */
    public boolean resetRender;

    public OnCameraPreviewCreateEvent(boolean created) {
        this.created = created;
    }
}
