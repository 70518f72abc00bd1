package com.zaltenex.edu.module.slide.message;

/**
 * Whether the slide (the landscape side panel) is shown.
 */
public class OnSlideVisibilityChangedEvent {
    private final boolean visible;

    /**
     * SlideView posts this every time it applies a visibility, even when nothing changed.
     */
    public OnSlideVisibilityChangedEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
