/*
 * Stands in for the live-class media engine (the room's audio and video streams, the camera and
 * the microphone). Nothing plays: it keeps the room's streams, the render views bound to them and
 * the state of this user's microphone, camera and published stream. Streams come into the room
 * only from the teacher's side (a test's own call).
 */
package com.zaltenex.edu.service.media;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaService {

    /** A stream in the room. */
    static class Stream {
        boolean muted;
        boolean videoEnabled = true;
        boolean state = true;
        IRenderView renderView;
    }

    final List<MediaListener> listeners = new CopyOnWriteArrayList<>();
    final Map<Long, Stream> streams = new LinkedHashMap<>();
    IRenderView previewView;
    boolean publishing;
    boolean audioEnabled;
    boolean micOn;
    boolean frontCamera = true;

    public void addListener(MediaListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MediaListener listener) {
        listeners.remove(listener);
    }

    public boolean isReady() {
        return true;
    }

    public boolean useBigoPlayer() {
        return false;
    }

    public boolean isStreamPlaying(long uid) {
        return streams.containsKey(uid);
    }

    public List<Long> getStreamIds() {
        return new ArrayList<>(streams.keySet());
    }

    /**
     * The teacher's side: user uid starts a video stream in the room. The engine tells its
     * listeners through onStreamRemoved, the name under which the classroom takes a stream that
     * starts.
     */
    public void addStream(long uid) {
        streams.put(uid, new Stream());
        for (MediaListener listener : listeners) {
            listener.onStreamRemoved(uid);
        }
    }

    /** The teacher's side: user uid's video stream stops (onVideoStateChanged, true: it had video). */
    public void removeStream(long uid) {
        if (streams.remove(uid) != null) {
            for (MediaListener listener : listeners) {
                listener.onVideoStateChanged(uid, true);
            }
        }
    }

    /** The teacher's side: the volume (0 to 100) the engine hears on user uid's stream. */
    public void setAudioVolume(long uid, int volume) {
        for (MediaListener listener : listeners) {
            listener.onUserAudioVolume(uid, volume);
        }
    }

    /** The view that user uid's stream is drawn into, null when none. */
    public IRenderView getRenderView(long uid) {
        Stream stream = streams.get(uid);
        return stream == null ? null : stream.renderView;
    }

    public boolean isStreamMuted(long uid) {
        Stream stream = streams.get(uid);
        return stream != null && stream.muted;
    }

    public void setVideoEnabled(long uid, boolean enabled) {
        Stream stream = streams.get(uid);
        if (stream != null) {
            stream.videoEnabled = enabled;
        }
    }

    public void setStreamState(long uid, boolean state) {
        Stream stream = streams.get(uid);
        if (stream != null) {
            stream.state = state;
        }
    }

    public void bindRenderView(IRenderView view, long uid) {
        Stream stream = streams.get(uid);
        if (stream != null) {
            stream.renderView = view;
        }
    }

    public void stopStream(long uid) {
        Stream stream = streams.get(uid);
        if (stream != null) {
            stream.renderView = null;
        }
    }

    /** Draws this user's own camera into the view. */
    public void startRender(IRenderView view, long timestamp) {
        previewView = view;
    }

    /** The view this user's own camera is drawn into. */
    public IRenderView getPreviewView() {
        return previewView;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public void startPlaying() {
        publishing = true;
    }

    public void stopPlaying() {
        publishing = false;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void enableAudio() {
        micOn = true;
    }

    public void disableAudio() {
        micOn = false;
    }

    public void stopAudio() {
        micOn = false;
    }

    /** Whether this user's mic is heard in the room. */
    public boolean isMicOn() {
        return micOn;
    }

    /** Front or back camera. */
    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
