package com.zaltenex.ghost.model;

/**
 * Lifecycle steps of the classroom activity that its views follow.
 */
public enum ActivityEvent {
    RESUME,
    PAUSE,
    STOP,
    FINISH
}
