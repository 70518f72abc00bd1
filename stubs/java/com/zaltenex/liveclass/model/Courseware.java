/*
 * Stands in for the live-class SDK's courseware item (see SuiteService).
 */
package com.zaltenex.liveclass.model;

public class Courseware {
    private final String url;

    public Courseware(String url) {
        this.url = url;
    }

    /** Where the courseware is downloaded from. */
    public String getUrl() {
        return url;
    }
}
