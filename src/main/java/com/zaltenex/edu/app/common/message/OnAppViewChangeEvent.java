/*
 * Event carrying a showing flag; the shown code only ever posts it with true.
 */
package com.zaltenex.edu.app.common.message;

public class OnAppViewChangeEvent {
    public boolean showing;

    public OnAppViewChangeEvent(boolean showing) {
        this.showing = showing;
    }

}
