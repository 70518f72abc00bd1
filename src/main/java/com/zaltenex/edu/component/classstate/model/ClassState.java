package com.zaltenex.edu.component.classstate.model;

/**
 * Whether the class is on.
 */
public enum ClassState {
    /**
     * On while the room reports the class started, Off otherwise.
     */
    On,
    Off
}
