package com.lorlanex.android.tiku.widgets;

/**
 * Moves a step guide on to its next step.
 */
public interface GuidePedometer {

    /**
     * Called from a step's view when the user is done with that step.
     */
    void next();
}
