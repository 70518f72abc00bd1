package com.lorlanex.android.platform;

/**
 * A message posted on the event bus: a type such as "account_login_success" and its data.
 */
public class AppMessage {

    private final String type;
    private final Object data;

    /**
     * Immutable: type and data are fixed at construction.
     */
    public AppMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public static AppMessage create(String type, Object data) {
        return new AppMessage(type, data);
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
