package com.zaltenex.edu.module.activity.message;

/**
 * Leaves this class and enters the lesson of the course with these ids.
 */
public class ReenterClassEvent {
    private final long sid;
    private final long subSid;
    private final long lessonId;

    /**
     * The three ids together pick the lesson, and each is passed on exactly as given.
     */
    public ReenterClassEvent(long sid, long subSid, long lessonId) {
        this.sid = sid;
        this.subSid = subSid;
        this.lessonId = lessonId;
    }

    public long getSid() {
        return sid;
    }

    public long getSubSid() {
        return subSid;
    }

    public long getLessonId() {
        return lessonId;
    }
}
