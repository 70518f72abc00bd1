package com.lorlanex.android.liveplatform;

import java.io.Serializable;

/**
 * Which live class to enter: the course (sid, ssid), the lesson and its room.
 */
public class LiveParams implements Serializable {

    /**
     * Serializable so a whole LiveParams can be put into an Intent extra.
     */
    public final long sid;
    public final long ssid;
    public final long lessonId;
    public final String name;
    public final long roomId;

    public LiveParams(long sid, long ssid, long lessonId, String name, long roomId) {
        this.sid = sid;
        this.ssid = ssid;
        this.lessonId = lessonId;
        this.name = name;
        this.roomId = roomId;
    }
}
