package com.zaltenex.edu.component.chat;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.module.discuss.OnDiscussTeacherEvent;
import com.zaltenex.im.MessageListener;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

/**
 * The class chat: sends this user's messages while the teacher has the discussion open, hands
 * every message of the room and the discussion's opening and closing to its listeners, and tells
 * the classroom when the teacher asks that only the teacher's messages be shown.
 */
public class RoomChatComponent extends BaseComponent {
    /**
     * Copy-on-write, so a listener may add or remove listeners while a message is being handed out
     * without breaking the loop.
     */
    private final List<RoomChatListener> listeners = new CopyOnWriteArrayList<>();
    private MessageService messageService;
    /**
     * Starts true, so sending works before the service first reports the discussion state.
     */
    private boolean chatEnabled = true;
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

        @Override
        public void onChatEnableChanged(boolean enabled) {
            // Stored before the listeners hear of it, so a listener that calls sendMessage already
            // sees the new state.
            chatEnabled = enabled;
            for (RoomChatListener listener : listeners) {
                listener.onChatEnableChanged(enabled);
            }
        }

        @Override
        public void onDiscussTeacherChanged(boolean enabled) {
            // This goes only to the EventBus, since RoomChatListener has no callback for it.
            OnDiscussTeacherEvent event = new OnDiscussTeacherEvent();
            event.enabled = enabled;
            EventBus.getDefault().post(event);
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
     * False when the message could not be sent (the teacher closed the discussion, or the chat is
     * not connected).
     */
    public boolean sendMessage(String text) {
        // The flag is checked first, so nothing reaches the service while the discussion is
        // closed.
        return chatEnabled && messageService.sendMessage(text);
    }
}
