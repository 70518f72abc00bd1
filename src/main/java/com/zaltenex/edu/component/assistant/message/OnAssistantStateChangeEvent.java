/*
 * Immutable event carrying the AssistantState that AssistantComponent computed when the chat
 * connection changed.
 */
package com.zaltenex.edu.component.assistant.message;

import com.zaltenex.edu.module.assistant.model.AssistantState;

/**
 * The assistant state changed (see AssistantComponent).
 */
public class OnAssistantStateChangeEvent {
    private final AssistantState state;

    public OnAssistantStateChangeEvent(AssistantState state) {
        this.state = state;
    }

    public AssistantState getState() {
        return state;
    }
}
