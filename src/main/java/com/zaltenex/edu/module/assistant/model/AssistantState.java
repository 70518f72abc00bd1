package com.zaltenex.edu.module.assistant.model;

import com.zaltenex.im.ServiceState;

/**
 * The state of the class chat's connection, and whether the assistant (consultation) is offered
 * and open.
 */
public class AssistantState {
    private final ServiceState state;
    private final boolean tipVisible;
    private final boolean enabled;

    /**
     * All fields are final, so a listener may keep an instance without it changing later.
     */
    public AssistantState(ServiceState state, boolean tipVisible, boolean enabled) {
        this.state = state;
        this.tipVisible = tipVisible;
        this.enabled = enabled;
    }

    public ServiceState getState() {
        return state;
    }

    public boolean isTipVisible() {
        return tipVisible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
