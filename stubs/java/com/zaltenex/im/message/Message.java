/*
 * Stands in for the live-class SDK's IM message (see MessageService). Timestamps are in seconds.
 */
package com.zaltenex.im.message;

import com.zaltenex.im.content.Content;

public class Message {
    public static final int SEND_STATE_SENDING = 0;
    public static final int SEND_STATE_SENT = 1;

    private final long localId;
    private long messageId;
    private final long senderUid;
    private final String senderName;
    private final boolean fromTeacher;
    private final Content content;
    private final long timestamp = System.currentTimeMillis() / 1000;
    private int sendState = SEND_STATE_SENDING;
    private long seq;
    private int status;

    public Message(long localId, long senderUid, String senderName, boolean fromTeacher, Content content) {
        this.localId = localId;
        this.senderUid = senderUid;
        this.senderName = senderName;
        this.fromTeacher = fromTeacher;
        this.content = content;
    }

    public long getLocalId() {
        return localId;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public String getSenderName() {
        return senderName;
    }

    public boolean isFromTeacher() {
        return fromTeacher;
    }

    public Content getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
