package com.zaltenex.edu.component.conversation;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The one-to-one conversation with the class's assistant.
 */
public class ConversationComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        // This component holds no state of its own beyond its type.
        return ComponentType.Conversation;
    }
}
