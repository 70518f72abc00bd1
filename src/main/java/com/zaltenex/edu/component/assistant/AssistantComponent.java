/*
 * Watches the chat MessageService: onInit takes the service and registers a listener, and onUninit
 * removes it. Each connection-state change posts an OnAssistantStateChangeEvent built by
 * getAssistantState. Incoming messages and chat toggles are ignored. getAssistantState reads
 * messageService, so it works only after init.
 */
package com.zaltenex.edu.component.assistant;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.im.MessageListener;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;

import de.greenrobot.event.EventBus;

/**
 * Follows the class chat's connection and tells the classroom when it changes. No assistant
 * (consultation) is offered in this build's rooms.
 */
public class AssistantComponent extends BaseComponent {
    private MessageService messageService;
    private final MessageListener messageListener = new MessageListener() {
        @Override
        public void onStateChanged(ServiceState state) {
            // The state is rebuilt from the service rather than taken from the state argument.
            EventBus.getDefault().post(new OnAssistantStateChangeEvent(getAssistantState()));
        }

        @Override
        public void onReceiveMessage(Message message) {
        }

        @Override
        public void onChatEnableChanged(boolean enabled) {
        }

        @Override
        public void onDiscussTeacherChanged(boolean enabled) {
        }
    };

    @Override
    public ComponentType getType() {
        return ComponentType.Assistant;
    }

    @Override
    protected void onInit() {
        messageService = (MessageService) getService(ServiceType.Message);
        // The listener stays registered until onUninit, so every init needs a matching uninit.
        messageService.addListener(messageListener);
    }

    @Override
    protected void onUninit() {
        messageService.removeListener(messageListener);
    }

    public AssistantState getAssistantState() {
        // Wraps the service's current state. The other two arguments are always false.
        return new AssistantState(messageService.getState(), false, false);
    }
}
