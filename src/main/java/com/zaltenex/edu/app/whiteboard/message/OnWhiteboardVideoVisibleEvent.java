package com.zaltenex.edu.app.whiteboard.message;

/**
 * Whether the whiteboard gave the main display to the teacher, and whether the teacher video
 * replaces the board.
 */
public class OnWhiteboardVideoVisibleEvent {
    public final boolean visible;
    /**
     * The two flags are independent; each is fixed when the event is built.
     */
    public final boolean videoActive;

    public OnWhiteboardVideoVisibleEvent(boolean visible, boolean videoActive) {
        this.visible = visible;
        this.videoActive = videoActive;
    }
}
