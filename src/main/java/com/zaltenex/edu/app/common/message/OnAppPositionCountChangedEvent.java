package com.zaltenex.edu.app.common.message;

/**
 * The number of app positions laid out changed.
 */
public class OnAppPositionCountChangedEvent {
    public final int count;
    /**
     * False unless set after construction.
     */
    public boolean removed;

    public OnAppPositionCountChangedEvent(int count) {
        this.count = count;
    }
}
