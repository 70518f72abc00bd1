/*
 * Immutable event carrying the new ClassState. ClassStateComponent posts it only when the state
 * differs from the previous one.
 */
package com.zaltenex.edu.component.classstate.message;

import com.zaltenex.edu.component.classstate.model.ClassState;

/**
 * The class went on or off.
 */
public class OnClassStateChangedEvent {
    private final ClassState classState;

    public OnClassStateChangedEvent(ClassState classState) {
        this.classState = classState;
    }

    public ClassState getClassState() {
        return classState;
    }
}
