package com.zaltenex.edu.module.activity.message;

/**
 * Opens the assistant's link in the host app.
 */
public class OpenAssistMiniprogramEvent {
    /**
     * The link is handed to the host app as given, with no check here.
     */
    public String url;

    public OpenAssistMiniprogramEvent(String url) {
        this.url = url;
    }
}
