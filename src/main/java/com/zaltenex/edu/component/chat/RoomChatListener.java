/*
 * Callbacks for the class chat: single and batched messages arriving, a message being removed, and
 * chat being enabled or disabled.
 */
package com.zaltenex.edu.component.chat;

import com.zaltenex.im.message.Message;

import java.util.List;

/**
 * Listens to the class chat (see RoomChatComponent).
 */
public interface RoomChatListener {
    void onReceiveMessage(Message message);

    void onRemoveMessage(Message message);

    void onReceiveMessages(List<Message> messages);

    void onChatEnableChanged(boolean enabled);
}
