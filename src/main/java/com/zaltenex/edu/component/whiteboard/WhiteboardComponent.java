package com.zaltenex.edu.component.whiteboard;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The class's whiteboard.
 */
public class WhiteboardComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.Whiteboard;
    }
}
