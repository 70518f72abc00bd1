package com.zaltenex.edu.module.slide.message;

/**
 * Whether the teacher's video is shown over the slide.
 */
public class OnSlideVideoVisibilityChangedEvent {
    /**
     * Fixed when the event is made; it never changes after posting.
     */
    private final boolean visible;

    public OnSlideVideoVisibilityChangedEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
