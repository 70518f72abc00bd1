package com.zaltenex.edu;

/**
 * Ids of the apps the teacher can put in use in the class.
 */
public class AppId {
    /**
     * These are plain int constants, so any int is accepted where an app id goes.
     */
    public static final int Default = 0;
    public static final int COURSEWARE = 1;
    public static final int WHITEBOARD = 2;
    public static final int SCREEN_SHARE = 3;
    public static final int DESK_SHARE = 4;
    public static final int TEACHER_CAMERA = 5;
    public static final int VIDEO = 6;
}
