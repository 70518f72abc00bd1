package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.app.AppType;

/**
 * Puts an app type into the main slot.
 */
public class ChangeMainDisplayEvent {
    /**
     * Final, fixed when the event is built.
     */
    private final AppType appType;

    public ChangeMainDisplayEvent(AppType appType) {
        this.appType = appType;
    }

    public AppType getAppType() {
        return appType;
    }
}
