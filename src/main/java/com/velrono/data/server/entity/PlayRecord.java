package com.velrono.data.server.entity;

/**
 * Where the user stopped in a lesson's video, in milliseconds.
 */
public class PlayRecord {

    /**
     * Defaults to 0 until set, which reads as the start of the video.
     */
    private long position;

    public long getPosition() {
        return position;
    }
}
