/*
 * Stands in for the live-class media engine's listener base: every callback does nothing until
 * overridden (see MediaService).
 */
package com.zaltenex.edu.service.media;

public class MediaListenerImpl implements MediaListener {
    @Override
    public void onStreamRemoved(long uid) {
    }

    @Override
    public void onMediaError(String liveId) {
    }

    @Override
    public void onStreamMuted(long uid) {
    }

    @Override
    public void onUserAudioVolume(long uid, int volume) {
    }

    @Override
    public void onVideoStateChanged(long uid, boolean visible) {
    }

    @Override
    public void onRenderStart(int value) {
    }

    @Override
    public void onRenderError(String message) {
    }
}
