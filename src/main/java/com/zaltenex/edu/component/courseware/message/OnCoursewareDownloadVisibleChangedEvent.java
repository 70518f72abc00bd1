package com.zaltenex.edu.component.courseware.message;

/**
 * Whether the courseware can be downloaded now.
 */
public class OnCoursewareDownloadVisibleChangedEvent {
    /**
     * True when the download can be offered now, false to hide it.
     */
    public final boolean visible;

    public OnCoursewareDownloadVisibleChangedEvent(boolean visible) {
        this.visible = visible;
    }
}
