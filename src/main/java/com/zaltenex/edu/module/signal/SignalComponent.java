/*
 * A BaseComponent that only reports ComponentType.Signal as its type and keeps no state.
 */
package com.zaltenex.edu.module.signal;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The network signal of the class.
 */
public class SignalComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.Signal;
    }
}
