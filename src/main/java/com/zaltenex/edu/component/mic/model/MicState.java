package com.zaltenex.edu.component.mic.model;

/**
 * The user's microphone: not allowed, closed or open.
 */
public enum MicState {
    /**
     * Disable means the user may not use the microphone; otherwise it is Close or Open.
     */
    Disable,
    Close,
    Open
}
