/*
 * Classroom component of the answer-card kind, with no setup or teardown of its own beyond
 * reporting its type.
 */
package com.zaltenex.edu.component.answercard;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;

/**
 * The teacher's answer cards (in-class questions).
 */
public class AnswerCardComponent extends BaseComponent {

    @Override
    public ComponentType getType() {
        return ComponentType.AnswerCard;
    }
}
