package com.zaltenex.edu.module.textinput.message;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;

/**
 * Opens the text input for a portrait page, with the text typed so far.
 */
public class OpenPortraitTextInputEvent {
    public final PortraitPage page;
    public final String text;

    /**
     * page comes back in OnTextInputCloseEvent, so the right page gets the result.
     */
    public OpenPortraitTextInputEvent(PortraitPage page, String text) {
        this.page = page;
        this.text = text;
    }
}
