package com.velrono.data.server.msgcenter;

/**
 * A message of the message center. bodyType says what body holds: 1 text shown in the app, 2 and
 * 3 a link.
 */
public class HQMessage {

    public long id;
    public String title;
    public int bodyType;
    public String body;
    public int isRead;

    public void setReaded() {
        isRead = 1;
    }
}
