package com.zaltenex.edu.module.miccontrol.message;

/**
 * Opens or closes the user's microphone.
 */
public class SetMicOpenEvent {
    private final boolean open;

    public SetMicOpenEvent(boolean open) {
        // True asks to open the microphone, and false to close it.
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
