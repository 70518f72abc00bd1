/*
 * Drives one camera view from three inputs: media service callbacks about streams, the suite
 * service's main-display notifications, and EventBus events about orientation, slide visibility,
 * whiteboard state and other apps going full screen. These inputs update shared flags and the
 * selected stream uid, and most paths end in tryShowStream. That method shows the stream when it
 * is playing, or puts the view back to its camera state. When the suite promotes the selected
 * stream to the main display, the presenter hides its own video and posts ChangeMainDisplayEvent;
 * once the main display is cleared it posts the events that restore the main view. The empty
 * protected hooks do nothing here and are left for subclasses.
 */
package com.zaltenex.edu.app.camera.view;

import android.text.TextUtils;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.camera.message.OnUserAudioVolumeEvent;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.control.message.OnAppViewFullChangeEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVideoVisibleEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.edu.service.media.MediaListener;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class CameraPresenter extends EventPresenter implements CameraContract.Presenter {

    private static final String TAG = "CameraPresenter";

    protected CameraContract.View view;
    protected ScreenOrientation orientation;

    protected int appId;
    /**
     * The stream counts as visible only while both slide flags are true; both start true.
     */
    protected boolean slideVisible = true;
    protected boolean slideVideoVisible = true;
    protected boolean whiteboardVisible = false;
    protected boolean whiteboardVideoActive = false;
    /**
     * While true, another app going full screen only shows the tip, and leaving full screen
     * neither refreshes the display nor mutes.
     */
    protected boolean fullScreenPending = false;
    /**
     * Set when a stream is selected while hidden in a landscape side slot; the next switch to
     * portrait clears it and retries showing.
     */
    protected boolean pendingLandscape;
    /**
     * True while this presenter's stream is promoted to the main display, so a later clear
     * restores the main view only once.
     */
    protected boolean mainDisplayActive = false;

    private boolean firstRenderDone = false;
    protected long currentStreamId;
    protected Map<String, String> streamNames;
    /**
     * Last uid from a main-display notification, replayed after the first stream is shown.
     */
    protected long lastStreamId;
    protected MediaService mediaService;
    protected MediaListener mediaListener;
    private Gson gson;
    protected SuiteService suiteService;
    protected SuiteListener suiteListener;

    /**
     * Both listeners are registered here and removed only in destroy.
     */
    public CameraPresenter(MediaService mService, SuiteService sService) {
        this.mediaService = mService;
        this.mediaListener = new MediaListenerImpl() {

            @Override
            public void onStreamRemoved(long uid) {
                CameraPresenter.this.onStreamStopped(uid);
            }

            // Selecting uid 0 drops the current stream, so the view falls back to its camera state
            // before the error is shown.
            @Override
            public void onMediaError(String liveId) {
                selectStream(0);
                if (view != null) {
                    view.showError();
                }
            }

            @Override
            public void onStreamMuted(long uid) {
                if (uid == currentStreamId && view != null) {
                    // view is null-checked here, as in onMediaError.
                    view.setMuted(true);
                }
            }

            @Override
            public void onVideoStateChanged(long uid, boolean visible) {
                onStreamVideoChanged(uid, visible);
            }

            @Override
            public void onUserAudioVolume(long uid, int volume) {
                // Each camera presenter tells the volume of the stream it shows.
                if (uid == currentStreamId) {
                    // Re-posting through the EventBus lets the onEventMainThread handler below
                    // apply the volume to the view on the main thread.
                    EventBus.getDefault().post(new OnUserAudioVolumeEvent(uid, volume));
                }
            }
        };
        mService.addListener(this.mediaListener);

        this.gson = new Gson();
        this.suiteService = sService;
        this.suiteListener = new SuiteListenerImpl() {
            @Override
            public void onMainDisplayChanged(long uid, String streams) {
                // The JSON is parsed into a map keyed by the uid as a decimal string, which
                // selectStream looks up with String.valueOf.
                streamNames = gson.fromJson(streams, Map.class);
                onNamesReady();
                // Stored before onStreamChanged so showStream can replay it if no stream has been
                // shown yet.
                lastStreamId = uid;
                onStreamChanged(uid);
            }
        };
        this.suiteService.addListener(suiteListener);
    }

    private void resetView() {
        view.showCamera();
        onViewHidden();
    }

    /**
     * Only side slots in landscape react: they show the stream when slide and slide video are both
     * visible, and otherwise stop and hide it and show the tip.
     */
    protected void refreshLandscapeSlot() {
        if (view == null) return;
        if (orientation == ScreenOrientation.Landscape && view.getAppSlot() != AppSlot.Main) {
            if (isVisible()) {
                tryShowStream();
            } else {
                resetStream(true);
            }
        }
    }

    @Override
    public void setSlot(AppSlot slot) {

    }

    protected void onViewHidden() {

    }

    protected void onStreamShown() {

    }

    protected void onStreamStopped(long uid) {

    }

    protected void onStreamVideoChanged(long uid, boolean visible) {

    }

    /**
     * Courseware, screen share, or a whiteboard with active video hand the main display back to
     * Teacher. A plain whiteboard first ends Control's full screen in portrait, then hands the
     * main display to Other. Other app ids post nothing.
     */
    protected void restoreMainDisplay() {
        if (appId == AppId.COURSEWARE || appId == AppId.SCREEN_SHARE
                || (appId == AppId.WHITEBOARD && whiteboardVideoActive)) {
            EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
        } else if (appId == AppId.WHITEBOARD) {
            if (orientation == ScreenOrientation.Portrait) {
                EventBus.getDefault().post(new OnAppViewFullChangeEvent(AppType.Control,
                        AppSlot.Control, false));
            }
            EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
        }
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        appId = event.getAppId();
        if (appId != AppId.WHITEBOARD) {
            whiteboardVisible = false;
        }
    }

    public void onEventMainThread(OnWhiteboardVideoVisibleEvent event) {
        whiteboardVisible = event.visible;
        whiteboardVideoActive = event.videoActive;
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        slideVisible = event.isVisible();
        refreshLandscapeSlot();
        // Hiding the slide also hides this view's video, after the landscape refresh.
        if (!slideVisible && view != null) {
            view.hideVideo();
        }
    }

    public void onEventMainThread(OnSlideVideoVisibilityChangedEvent event) {
        slideVideoVisible = event.isVisible();
        refreshLandscapeSlot();
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        orientation = event.getScreenOrientation();
        // A stream deferred while hidden in landscape is retried once the screen turns portrait.
        if (pendingLandscape && event.getScreenOrientation() == ScreenOrientation.Portrait) {
            pendingLandscape = false;
            tryShowStream();
        }
    }

    @Override
    public boolean isVisible() {
        return slideVideoVisible && slideVisible;
    }

    @Override
    public void refreshDisplay() {
        tryShowStream();
    }

    @Override
    public void attachView(CameraContract.View view) {
        this.view = view;
        // An orientation already received through an event is kept; the stored setting only fills
        // in when none has arrived.
        if (this.orientation == null) {
            this.orientation = OrientationSetting.getOrientation(App.getContext());
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void selectStream(long uid) {
        currentStreamId = uid;
        // The view's slot is read only while a view is attached.
        if (!isVisible() && orientation == ScreenOrientation.Landscape
                && view != null && view.getAppSlot() != AppSlot.Main) {
            // In a hidden landscape side slot the stream is stopped and deferred instead of shown.
            resetStream(true);
            pendingLandscape = true;
        } else {
            tryShowStream();

            // The name lookup needs both a selected stream and a names map from a main-display
            // notification.
            if (currentStreamId > 0 && streamNames != null) {
                String name = streamNames.get(String.valueOf(currentStreamId));
                if (!TextUtils.isEmpty(name)) {
                    this.view.setName(name);
                }
            }
        }
    }

    @Override
    public void setVideoEnabled(long uid, boolean enabled) {
        mediaService.setVideoEnabled(uid, enabled);
    }

    @Override
    public boolean isMediaReady() {
        return mediaService.isReady();
    }

    @Override
    public boolean isStreamPlaying(long uid) {
        return mediaService.isStreamPlaying(uid);
    }

    @Override
    public void bindRenderView(IRenderView renderView, long uid) {
        mediaService.bindRenderView(renderView, uid);
    }

    /**
     * The listeners are removed before the references are cleared, so the services no longer call
     * back into this presenter.
     */
    @Override
    public void destroy() {
        super.destroy();
        mediaService.removeListener(mediaListener);
        suiteService.removeListener(suiteListener);
        suiteListener = null;
        suiteService = null;
        mediaListener = null;
        mediaService = null;
    }

    /**
     * Shows only when a stream is selected and the media service reports it playing; otherwise the
     * view reverts to the camera and onViewHidden runs.
     */
    protected void tryShowStream() {
        if (this.view != null) {
            if (this.currentStreamId != 0 && isStreamPlaying(this.currentStreamId)) {
                showStream(this.currentStreamId);
            } else {
                resetView();
            }
        }
    }

    public void onEventMainThread(OnUserAudioVolumeEvent event) {
        if (view == null) {
            return;
        }

        if (event.getUserId() == currentStreamId) {
            view.setVolume(event.getVolume());
        }
    }

    @Override
    public boolean isPublishing() {
        return mediaService.isPublishing();
    }


    /**
     * Reacts only to other app types and only while a stream is selected; a Main-slot view ignores
     * Control events.
     */
    public void onEventMainThread(OnAppViewFullChangeEvent event) {
        if (view == null) {
            return;
        }

        if (event.appType != view.getAppType()) {
            if (currentStreamId != 0) {
                if (event.appType == AppType.Control
                        && view.getAppSlot() == AppSlot.Main) {
                    return;
                }
                // When another app enters full screen, this stream is hidden and the tip shown,
                // without setting the stop flag.
                if (event.fullScreen) {
                    if (fullScreenPending) {
                        view.showTip();
                    } else {
                        resetStream(false);
                    }
                } else {
                    view.hideTip();
                    if (!fullScreenPending) {
                        refreshDisplay();
                        // After the refresh the view is muted unless the media service reports
                        // publishing.
                        if (!isPublishing()) {
                            view.setMuted(true);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void stopStream(long studentId) {
        if (mediaService != null) {
            mediaService.stopStream(studentId);
        }
    }

    /**
     * With hide set, the view's stream is also marked stopped. Either way the current stream is
     * hidden and the tip shown, and nothing happens without a view or a selected stream.
     */
    protected void resetStream(boolean hide) {
        if (view != null && currentStreamId != 0) {
            if (hide) {
                view.setStopStream(hide);
            }
            view.hideStream(currentStreamId);
            view.showTip();
        }
    }

    protected void onNamesReady() {

    }

    protected void showStream(long uid) {
        view.hideControls();
        view.showStream(uid);
        this.onStreamShown();
        // Only the first shown stream replays the stored main-display uid, which covers a
        // notification that arrived before any stream was shown.
        if (!this.firstRenderDone) {
            this.firstRenderDone = true;
            if (lastStreamId > 0) {
                // replay the main-display stream received before the first stream was shown
                onStreamChanged(lastStreamId);
            }
        }
    }

    /**
     * Promotion needs an attached view outside the Main slot whose selected stream matches the
     * positive uid. It hides this video, retries showing if the view's video is not ready, and
     * announces this view's app type as the main display. A uid of zero or less ends an active
     * promotion.
     */
    protected void onStreamChanged(long uid) {
        if (this.view != null && uid > 0 && this.view.getAppSlot() != AppSlot.Main
                && uid == currentStreamId) {
            mainDisplayActive = true;
            if (this.view != null) {
                this.view.hideVideo();
            }
            if (!this.view.isVideoReady()) {
                tryShowStream();
            }
            EventBus.getDefault().post(new ChangeMainDisplayEvent(this.view.getAppType()));
        } else {
            if (mainDisplayActive && uid <= 0) {
                mainDisplayActive = false;
                restoreMainDisplay();
            }
        }
    }
}
