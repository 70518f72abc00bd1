/*
 * Immutable event naming an app type and whether its view started showing (true) or stopped
 * (false). Both values are fixed at construction.
 */
package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.app.AppType;

/**
 * An app view started or stopped showing.
 */
public class OnAppViewVisibilityChangedEvent {
    private final AppType appType;
    private final boolean showing;

    public OnAppViewVisibilityChangedEvent(AppType appType, boolean showing) {
        this.appType = appType;
        this.showing = showing;
    }

    public AppType getAppType() {
        return appType;
    }

    public boolean isShowing() {
        return showing;
    }
}
