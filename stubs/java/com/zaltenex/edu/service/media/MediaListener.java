/*
 * Stands in for the live-class media engine's listener (see MediaService).
 */
package com.zaltenex.edu.service.media;

public interface MediaListener {
    void onStreamRemoved(long uid);

    void onMediaError(String liveId);

    void onStreamMuted(long uid);

    /** The audio volume (0 to 100) heard on user uid's stream. */
    void onUserAudioVolume(long uid, int volume);

    void onVideoStateChanged(long uid, boolean visible);

    void onRenderStart(int value);

    void onRenderError(String message);
}
