package com.lorlanex.android.tiku.common.message;

/**
 * EventBus message for app-wide events.
 */
public class CommonMessage {

    public enum Type {
        ON_ADD_CHAT_RECOMMEND_CLOSE,
        ON_READ_ANNOUNCE,
        ON_SHARE_COURSE_WX_SUCCESS
    }

    public final Type type;

    public CommonMessage(Type type) {
        this.type = type;
    }
}
