package com.lorlanex.android.platform.exception;

/**
 * A failure reported by the server, carrying its message (and code, when the server gave one).
 */
public class HqException extends Exception {

    /**
     * Stays 0 when the message-only constructor was used.
     */
    private int code;

    public HqException(String message) {
        super(message);
    }

    public HqException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
