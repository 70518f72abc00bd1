/*
 * Event that a stream's video stopped, flagged with whether it is the teacher's.
 */
package com.zaltenex.edu.app.camera.message;

/**
 * A stream's video stops.
 */
public class StopVideoEvent {
    public final boolean isTeacher;

    public StopVideoEvent(boolean isTeacher) {
        this.isTeacher = isTeacher;
    }
}
