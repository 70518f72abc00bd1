package com.zaltenex.ghost.pattern.mvp;

import de.greenrobot.event.EventBus;

/**
 * Base of presenters that take EventBus events: it registers the presenter (and so the
 * onEventMainThread handlers of its subclass) when created and unregisters it in destroy().
 */
public class EventPresenter {

    public EventPresenter() {
        EventBus.getDefault().register(this);
    }

    /**
     * A subclass that overrides destroy must call this, or the bus keeps it registered.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }
}
