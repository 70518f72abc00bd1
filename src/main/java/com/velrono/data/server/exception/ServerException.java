/*
 * Checked exception keeping an int code for getCode; the message reads "code: 7 message: msg".
 */
package com.velrono.data.server.exception;

public class ServerException extends Exception {
    private int code;

    public ServerException(int code, String msg) {
        super("code: " + code + " message: " + msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
