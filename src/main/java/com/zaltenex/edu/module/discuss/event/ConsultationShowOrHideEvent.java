package com.zaltenex.edu.module.discuss.event;

/**
 * Shows or hides the consultation.
 */
public class ConsultationShowOrHideEvent {
    /**
     * True shows the consultation, and false hides it.
     */
    public final boolean show;

    public ConsultationShowOrHideEvent(boolean show) {
        this.show = show;
    }
}
