/*
 * ViewStateComponent posts this on the default EventBus only when the newly chosen page differs
 * from the current one.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;

/**
 * Another portrait page shows.
 */
public class OnPortraitPageChangedEvent {
    private final PortraitPage page;

    public OnPortraitPageChangedEvent(PortraitPage page) {
        this.page = page;
    }

    public PortraitPage getPage() {
        return page;
    }
}
