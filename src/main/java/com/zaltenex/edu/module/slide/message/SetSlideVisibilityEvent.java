package com.zaltenex.edu.module.slide.message;

/**
 * Shows or hides the slide (the landscape side panel).
 */
public class SetSlideVisibilityEvent {
    public final boolean visible;
    public final boolean animate;

    /**
     * SlideView stores visible as the user's choice before applying it.
     */
    public SetSlideVisibilityEvent(boolean visible, boolean animate) {
        this.visible = visible;
        this.animate = animate;
    }
}
