/*
 * Stands in for the live-class SDK's IM service (the class chat), which talks to the IM server.
 * It keeps the room's chat in process: a message this user sends reaches the room's listeners,
 * this user's own included, as the server passes it on, with the server's id and sequence; what
 * others say (the teacher's messages) comes only from a test's own call.
 */
package com.zaltenex.im;

import com.zaltenex.im.content.Content;
import com.zaltenex.im.message.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageService {
    final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    final long uid;
    final String name;
    ServiceState state = ServiceState.LOADING;
    long lastLocalId;
    long lastSeq;

    public MessageService(long uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public ServiceState getState() {
        return state;
    }

    /** Connects to the room's chat; in process it always succeeds. */
    public void login() {
        state = ServiceState.SUCCESS;
        for (MessageListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    /** False when not connected. */
    public boolean sendMessage(String text) {
        if (state != ServiceState.SUCCESS) {
            return false;
        }
        deliver(new Message(++lastLocalId, uid, name, false, new Content(text)));
        return true;
    }

    /** The teacher's side: someone else in the room says something (a text or an image). */
    public void receive(long senderUid, String senderName, boolean fromTeacher, Content content) {
        deliver(new Message(++lastLocalId, senderUid, senderName, fromTeacher, content));
    }

    /** The teacher's side: opens or closes the discussion. */
    public void setChatEnabled(boolean enabled) {
        for (MessageListener listener : listeners) {
            listener.onChatEnableChanged(enabled);
        }
    }

    /** The teacher's side: only the teacher's messages are to be shown, or all again. */
    public void setDiscussTeacher(boolean enabled) {
        for (MessageListener listener : listeners) {
            listener.onDiscussTeacherChanged(enabled);
        }
    }

    void deliver(Message message) {
        message.setSeq(++lastSeq);
        message.setMessageId(lastSeq);
        message.setSendState(Message.SEND_STATE_SENT);
        for (MessageListener listener : listeners) {
            listener.onReceiveMessage(message);
        }
    }
}
