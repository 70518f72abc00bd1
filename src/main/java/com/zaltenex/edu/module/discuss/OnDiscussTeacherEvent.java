package com.zaltenex.edu.module.discuss;

/**
 * Turns the discussion's teacher-only filter on or off.
 */
public class OnDiscussTeacherEvent {
    /**
     * True shows only the teacher's messages and this user's own.
     */
    public boolean enabled;
}
