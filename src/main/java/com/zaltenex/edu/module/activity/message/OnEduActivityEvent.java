/*
 * Wraps one ActivityEvent, fixed at construction, so a lifecycle step of the classroom activity
 * travels as a single event object.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.ghost.model.ActivityEvent;

/**
 * A lifecycle step of the classroom activity.
 */
public class OnEduActivityEvent {
    private final ActivityEvent activityEvent;

    public OnEduActivityEvent(ActivityEvent activityEvent) {
        this.activityEvent = activityEvent;
    }

    public ActivityEvent getActivityEvent() {
        return activityEvent;
    }
}
