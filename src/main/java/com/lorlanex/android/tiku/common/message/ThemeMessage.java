package com.lorlanex.android.tiku.common.message;

/**
 * EventBus message telling screens that the theme changed.
 */
public class ThemeMessage {

    public enum Type {
        CHANGETHEME
    }

    /**
     * CHANGETHEME is the only type; nothing else is carried.
     */
    public final Type type;

    public ThemeMessage(Type type) {
        this.type = type;
    }
}
