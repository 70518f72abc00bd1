/*
 * Stands in for the live-class media engine's listener (see MediaService).
 */
package com.zaltenex.edu.service.media;

public interface MediaListener {
    void onStreamRemoved(long uid);

    void onMediaError(String liveId);

    void onStreamMuted(long uid);

    void onVideoStateChanged(long uid, boolean visible);

    void onRenderStart(int value);

    void onRenderError(String message);
}
