package com.velrono.data.server.msgcenter;

/**
 * A message of the message center. bodyType tells how body is opened: 1 shows the message's
 * detail, 2 and 3 follow body as a link.
 */
public class HQMessage {
    public long id;
    public String title;
    public String body;
    public int bodyType;
    /** When it was sent, in milliseconds. */
    public long time;
    /** 1 once the user has read it. */
    public int isRead;

    /**
     * Sets only this object's flag; nothing here sends the read state anywhere else.
     */
    public void setReaded() {
        isRead = 1;
    }
}
