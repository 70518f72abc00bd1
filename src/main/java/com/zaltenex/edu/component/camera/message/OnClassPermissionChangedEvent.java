package com.zaltenex.edu.component.camera.message;

/**
 * The teacher allowed or withdrew the microphone and camera of a user (of this user when isSelf).
 */
public class OnClassPermissionChangedEvent {
    public final boolean isSelf;
    /**
     * Confirmed and permitted are separate flags; all five fields are fixed at construction.
     */
    public final boolean confirmed;
    public final boolean permitted;
    public final long uid;
    /**
     * May be null; nothing here checks it.
     */
    public final String fromName;

    public OnClassPermissionChangedEvent(boolean isSelf, boolean confirmed, boolean permitted, long uid, String fromName) {
        this.isSelf = isSelf;
        this.confirmed = confirmed;
        this.permitted = permitted;
        this.uid = uid;
        this.fromName = fromName;
    }
}
