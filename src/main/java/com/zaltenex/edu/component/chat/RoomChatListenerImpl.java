/*
 * Implements every RoomChatListener callback as a no-op, so a subclass overrides only the
 * callbacks it needs and ignores the rest.
 */
package com.zaltenex.edu.component.chat;

import com.zaltenex.im.message.Message;

import java.util.List;

/**
 * A RoomChatListener that does nothing until overridden.
 */
public class RoomChatListenerImpl implements RoomChatListener {
    @Override
    public void onReceiveMessage(Message message) {
    }

    @Override
    public void onRemoveMessage(Message message) {
    }

    @Override
    public void onReceiveMessages(List<Message> messages) {
    }

    @Override
    public void onChatEnableChanged(boolean enabled) {
    }
}
