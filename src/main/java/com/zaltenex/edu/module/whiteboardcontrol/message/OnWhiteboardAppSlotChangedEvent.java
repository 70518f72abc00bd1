package com.zaltenex.edu.module.whiteboardcontrol.message;

import com.zaltenex.edu.app.AppSlot;

/**
 * The whiteboard moved to another slot.
 */
public class OnWhiteboardAppSlotChangedEvent {
    public final AppSlot appSlot;

    /**
     * appSlot is the slot the whiteboard now occupies.
     */
    public OnWhiteboardAppSlotChangedEvent(AppSlot appSlot) {
        this.appSlot = appSlot;
    }
}
