/*
 * An immutable event that carries the portrait page the text input served, the text in the box
 * when it closed, and how it closed.
 */
package com.zaltenex.edu.module.textinput.message;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;

/**
 * The text input closed: sent (Confirm) or left, with its text.
 */
public class OnTextInputCloseEvent {
    /**
     * Confirm when sent and Cancel when left; both carry the text.
     */
    public enum Reason {
        Confirm,
        Cancel
    }

    private final PortraitPage page;
    private final String text;
    private final Reason reason;

    public OnTextInputCloseEvent(PortraitPage page, String text, Reason reason) {
        this.page = page;
        this.text = text;
        this.reason = reason;
    }

    public PortraitPage getPage() {
        return page;
    }

    public String getText() {
        return text;
    }

    public Reason getReason() {
        return reason;
    }
}
