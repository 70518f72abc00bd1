package com.zaltenex.edu.app.camera.message;

/**
 * A stream's video starts showing.
 */
public class ShowVideoEvent {
    /**
     * Tells whether it is the teacher's stream that shows.
     */
    public final boolean isTeacher;

    public ShowVideoEvent(boolean isTeacher) {
        this.isTeacher = isTeacher;
    }
}
