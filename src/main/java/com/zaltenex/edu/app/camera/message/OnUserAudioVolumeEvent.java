/*
 * Immutable event carrying a user id and that user's stream volume. The volume's range is not
 * checked here.
 */
package com.zaltenex.edu.app.camera.message;

/**
 * The audio volume of a user's stream.
 */
public class OnUserAudioVolumeEvent {
    private final long userId;
    private final int volume;

    public OnUserAudioVolumeEvent(long userId, int volume) {
        this.userId = userId;
        this.volume = volume;
    }

    public long getUserId() {
        return userId;
    }

    public int getVolume() {
        return volume;
    }
}
