package com.zaltenex.edu.module.activity.message;

/**
 * Opens an action's link: an app page ("app://") or the course shop; type tells where it was
 * tapped (1 shopping bag, 2 flash sale, else the scrolling notice).
 */
public class OpenActionEvent {
    public String url;
    /**
     * Any value other than 1 or 2, including 0, counts as the scrolling notice.
     */
    public int type;

    public OpenActionEvent(String url, int type) {
        this.url = url;
        this.type = type;
    }
}
