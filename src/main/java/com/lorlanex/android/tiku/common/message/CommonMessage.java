/*
 * Wraps a single Type value as an event object and carries no other data.
 */
package com.lorlanex.android.tiku.common.message;

/**
 * EventBus message for app-wide events.
 */
public class CommonMessage {

    public enum Type {
        ON_ADD_CHAT_RECOMMEND_CLOSE,
        ON_SWITCH_CATEGORY,
        ON_SWITCH_QUESTION_BOX,
        ON_READ_ANNOUNCE,
        ON_SHARE_COURSE_WX_SUCCESS,
        ON_SHOW_COURSE_APPLY_DIALOG
    }

    /**
     * Set once in the constructor and never changed.
     */
    public final Type type;

    public CommonMessage(Type type) {
        this.type = type;
    }
}
