/*
 * Carries the new MicState, set once at construction and only read afterwards.
 */
package com.zaltenex.edu.module.miccontrol.message;

import com.zaltenex.edu.component.mic.model.MicState;

/**
 * The user's microphone state changed.
 */
public class OnMicStateChangedEvent {
    private final MicState micState;

    public OnMicStateChangedEvent(MicState micState) {
        this.micState = micState;
    }

    public MicState getMicState() {
        return micState;
    }
}
