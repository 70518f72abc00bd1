/*
 * Event for an app type in a given slot entering or leaving full screen.
 */
package com.zaltenex.edu.app.control.message;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;

/**
 * An app view went into or out of full screen.
 */
public class OnAppViewFullChangeEvent {
    public final AppType appType;
    public final AppSlot appSlot;
    public final boolean fullScreen;
    /**
     * Unlike the other fields, this one is mutable and stays false unless it is set after
     * construction.
     */
    public boolean fromPreview;

    public OnAppViewFullChangeEvent(AppType appType, AppSlot appSlot, boolean fullScreen) {
        this.appType = appType;
        this.appSlot = appSlot;
        this.fullScreen = fullScreen;
    }
}
