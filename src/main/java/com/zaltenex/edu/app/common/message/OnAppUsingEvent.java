package com.zaltenex.edu.app.common.message;

/**
 * The app (AppId) the teacher uses now.
 */
public class OnAppUsingEvent {
    /**
     * A plain int, fixed when the event is built.
     */
    private final int appId;

    public OnAppUsingEvent(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }
}
