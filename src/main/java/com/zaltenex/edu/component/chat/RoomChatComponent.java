package com.zaltenex.edu.component.chat;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.im.MessageListener;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The class chat: sends this user's messages and hands every message of the room to its
 * listeners.
 */
public class RoomChatComponent extends BaseComponent {
    private final List<RoomChatListener> listeners = new CopyOnWriteArrayList<>();
    private MessageService messageService;
    private final MessageListener messageListener = new MessageListener() {
        @Override
        public void onStateChanged(ServiceState state) {
        }

        @Override
        public void onReceiveMessage(Message message) {
            for (RoomChatListener listener : listeners) {
                listener.onReceiveMessage(message);
            }
        }
    };

    @Override
    public ComponentType getType() {
        return ComponentType.RoomChat;
    }

    @Override
    protected void onInit() {
        messageService = (MessageService) getService(ServiceType.Message);
        messageService.addListener(messageListener);
    }

    @Override
    protected void onUninit() {
        messageService.removeListener(messageListener);
    }

    public void addListener(RoomChatListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RoomChatListener listener) {
        listeners.remove(listener);
    }

    /**
     * False when the message could not be sent (the chat is not connected).
     */
    public boolean sendMessage(String text) {
        return messageService.sendMessage(text);
    }
}
