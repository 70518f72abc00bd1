package com.lorlanex.android.platform;

/**
 * A presenter that its screen starts and stops.
 */
public interface BasePresenter {

    /**
     * Called by the screen when it starts. Each call should be followed later by stop.
     */
    void start();

    void stop();
}
