/*
 * Drives the user's own preview window from event-bus messages, and from media and suite listeners
 * registered in the constructor. Mic and camera events decide when the view shows, switches to
 * audio-only or is reset. Slide, orientation, slot and full-screen events decide whether the
 * preview container is visible. A weak handler ticks an elapsed-time label while a preview runs.
 * attachView must come before most calls take effect, because nearly every path returns early
 * while view is null. destroy unregisters the listeners.
 */
package com.zaltenex.edu.app.preview;

import android.text.TextUtils;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.edu.app.camera.message.OnUserAudioVolumeEvent;
import com.zaltenex.edu.app.control.message.OnAppViewFullChangeEvent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.ShowPreviewEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.edu.service.media.MediaListener;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.TimeUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.google.gson.Gson;

import java.util.Map;

public class PreviewPresenter extends EventPresenter implements PreviewContract.Presenter {
    private static final String TAG = "LC:PreviewPresenter";
    private PreviewContract.View view;
    /**
     * The owner is held weakly, so pending timer messages do not keep the presenter alive.
     */
    private MyEventHandler eventHandler = (MyEventHandler) new MyEventHandler().setOwner(this);
    /**
     * Both flags start true, so canShowPreview is true until a slide event says otherwise.
     */
    private boolean slideVisible = true;
    private boolean slideVideoVisible = true;
    private CameraComponent cameraComponent;
    private MicComponent micComponent;
    private MediaService mediaService;
    private MediaListener mediaListener;
    /**
     * micEnabled and cameraOpened are this presenter's own record of whether the user has audio or
     * video; both gate visibility updates.
     */
    private boolean micEnabled;
    private boolean cameraOpened;
    private CourseService courseService;
    protected SuiteService suiteService;
    protected SuiteListener suiteListener;
    private Gson gson;
    private String userName;

    public PreviewPresenter(CourseService courseService, CameraComponent cameraComponent, MicComponent micComponent, MediaService mediaService, SuiteService suiteService) {
        this.courseService = courseService;
        this.cameraComponent = cameraComponent;
        this.micComponent = micComponent;
        this.mediaService = mediaService;
        // Render start hides the loading state. A render error drops the view's binding so the
        // next preview start rebinds.
        mediaService.addListener(mediaListener = new MediaListenerImpl() {
            @Override
            public void onRenderStart(int value) {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onRenderError(String message) {
                if (view != null) {
                    view.resetRenderBinding();
                }
            }

        });
        gson = new Gson();
        this.suiteService = suiteService;
        // The attribute is JSON parsed into a Map keyed by user-id strings. For user id 42, the
        // entry under "42" becomes the displayed name. Empty or missing values leave the name
        // unchanged, and nothing happens while the view is hidden.
        suiteListener = new SuiteListenerImpl() {
            @Override
            public void onUserAttributeChanged(long accountId, String attribute) {
                if (view == null || !view.isShowing()) {
                    return;
                }
                Map map = gson.fromJson(attribute, Map.class);
                userName = (String) map.get(String.valueOf(PreviewPresenter.this.courseService.getUserId()));
                if (!TextUtils.isEmpty(userName)) {
                    view.setName(userName);
                }
            }
        };
        this.suiteService.addListener(suiteListener);
    }

    /**
     * Acts only when the user has mic or camera. A Landscape view outside the Main slot is the
     * only case handled here; other cases are left to the orientation and slot handlers.
     */
    private void updatePreviewVisibility() {
        if (view == null) {
            return;
        }

        //用户存在音视频的时候才显示
        if (micEnabled || cameraOpened) {
            if (view.getScreenOrientation() != ScreenOrientation.Landscape || view.getAppSlot() == AppSlot.Main) {
                return;
            }

            if (canShowPreview()) {
                view.showPreviewView();
                view.setPreviewVisible(true);
            } else {
                view.hidePreviewView();
                view.setPreviewVisible(false);
            }
        }
    }

    /**
     * The view is reset on attach so a reused view starts hidden and unbound.
     */
    @Override
    public void attachView(PreviewContract.View view) {
        this.view = view;
        view.resetView();
    }

    @Override
    public void detachView() {
        try {
            view = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Volume events for other users are ignored.
     */
    public void onEventMainThread(OnUserAudioVolumeEvent event) {
        if (view == null) {
            return;
        }

        if (event.getUserId() == courseService.getUserId()) {
            view.setVolumeLevel(event.getVolume());
        }
    }

    /**
     * 相机可显示到预览窗口
     */
    public void onEventMainThread(OnCameraPreviewCreateEvent event) {
        // created starts a video preview with audio_only false. Otherwise the preview is reset,
        // and the render binding is dropped only when the event asks for it.
        if (event.created) {
            startPreview(false);
        } else {
            resetPreview();
            if (event.resetRender) {
                if (view != null) {
                    view.resetRenderBinding();
                }
            }
        }
    }

    public void onEventMainThread(ShowPreviewEvent event) {
        // Type 0 opens the mic and starts an audio-only preview, unless the camera is already
        // open. Type 1 opens the camera.
        switch (event.type) {
            case 0:
                if (!cameraOpened) {
                    micComponent.openMic();
                    startPreview(true);
                }
                break;
            case 1:
                openCamera();
                break;
        }
    }

    @Override
    public boolean isCameraReady() {
        return cameraComponent.isCameraAllowed();
    }

    /**
     * Does nothing without an attached view. cameraOpened records the request, while
     * isCameraOpened below asks the component instead.
     */
    @Override
    public void openCamera() {
        if (view != null) {
            cameraComponent.openCamera();
            cameraOpened = true;
        }
    }

    /**
     * Returns the media service's player choice; PreviewView uses it to pick which of its two play
     * views renders.
     */
    @Override
    public boolean isPlaying() {
        return mediaService.useBigoPlayer();
    }

    @Override
    public void closeCamera() {
        cameraComponent.closeCamera();
        cameraOpened = false;
    }

    /**
     * Also stops the timer and clears cameraOpened; does nothing without a view.
     */
    private void resetPreview() {
        if (view != null) {
            view.resetView();
            eventHandler.resetTimer();
            cameraOpened = false;
        }
    }

    /**
     * The course user id is passed as the view's timestamp, and the time label starts ticking.
     * Visibility is recomputed only when slides currently block the preview.
     */
    private void startPreview(boolean audio_only) {
        if (view != null) {
            view.show();
            view.setAudioOnly(courseService.getUserId(), audio_only);
            eventHandler.updateTime();
            if (!canShowPreview()) {
                updatePreviewVisibility();
            }
        }
    }

    public void onEventMainThread(OnAppViewFullChangeEvent event) {
        // Control-app events apply only when the preview is outside the Main slot. Other apps'
        // events apply only when not posted by this preview, since PreviewView sets fromPreview on
        // its own toggles. Another app going full screen hides the preview; leaving full screen
        // restores it.
        if (view != null && view.isShowing() && ((event.appType == AppType.Control && this.view.getAppSlot() != AppSlot.Main) || (event.appType != AppType.Control && !event.fromPreview))) {
            if (event.fullScreen) {
                view.hidePreviewView();
                view.setPreviewVisible(false);
            } else {
                view.showPreviewView();
                view.setPreviewVisible(true);
            }
        }
    }

    @Override
    public void destroy() {
        // Releasing the handler ends the elapsed-time ticking.
        super.destroy();
        eventHandler.release();
        if (mediaService != null && mediaListener != null) {
            mediaService.removeListener(mediaListener);
            mediaListener = null;
        }
        mediaService.removeListener(mediaListener);
        suiteService.removeListener(suiteListener);
        suiteListener = null;
        suiteService = null;
    }

    public void onEventMainThread(OnCameraStateChangedEvent event) {
    }

    public void onEventMainThread(OnMicStateChangedEvent event) {
        // Any state except Disable counts as mic enabled.
        micEnabled = event.getMicState() != MicState.Disable;

        // Disabling the mic with no camera open tears the preview down. Open and Close only switch
        // the mic indicator.
        if (event.getMicState() == MicState.Disable && !cameraOpened) {
            if (view != null) {
                resetPreview();
                view.resetRenderBinding();
            }
        } else if (event.getMicState() == MicState.Open || event.getMicState() == MicState.Close) {
            if (view != null) {
                view.setMicOpenOrClose(event.getMicState() == MicState.Open ? true : false);
            }
        }
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        if (view == null) {
            return;
        }

        // Portrait forces the preview visible even when slides would hide it. In landscape it is
        // hidden again only if the view already reports Landscape and slides block it.
        if (micEnabled || cameraOpened) {
            if (event.getScreenOrientation() == ScreenOrientation.Portrait) {
                //强制显示
                if (!canShowPreview()) {
                    view.showPreviewView();
                    view.setPreviewVisible(true);
                }
            } else {
                if (view.getScreenOrientation() == ScreenOrientation.Landscape) {
                    if (!canShowPreview()) {
                        view.hidePreviewView();
                        view.setPreviewVisible(false);
                    }
                }
            }
        }
    }

    @Override
    public void setAudioEnabled(boolean audioEnable) {
        if (mediaService != null) {
            mediaService.setAudioEnabled(audioEnable);
        }
    }

    public void onEventMainThread(OnSlideVideoVisibilityChangedEvent event) {
        slideVideoVisible = event.isVisible();
        updatePreviewVisibility();
    }

    /**
     * 播放正在播放的直播流
     *
     * @param renderView 显示直播流的view
     */
    @Override
    public void startRender(IRenderView renderView, long timestamp) {
        // mediaService may be null here, so the call is guarded.
        if (mediaService != null) {
            mediaService.startRender(renderView, timestamp);
        }
    }

    @Override
    public void setMediaPlaying(boolean playing) {
        if (playing) {
            mediaService.startPlaying();
        } else {
            mediaService.stopPlaying();
        }
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        slideVisible = event.isVisible();
        updatePreviewVisibility();
    }

    @Override
    public boolean isCameraOpened() {
        return cameraComponent.isCameraOpen();
    }

    /**
     * True only when both the slide and its video are visible.
     */
    @Override
    public boolean canShowPreview() {
        return slideVideoVisible && slideVisible;
    }

    /**
     * Refreshes the elapsed-time label every 300 ms while a view is attached.
     */
    private static class MyEventHandler extends WeakEventHandler<PreviewPresenter> {
        private static final int MSG_UPDATE_TIME = 104;

        /**
         * -1 means not started; resetTimer restores it.
         */
        private long startTimeMillis = -1;

        public void resetTimer() {
            startTimeMillis = -1;
            removeMessages(MSG_UPDATE_TIME);
        }

        /**
         * The first call stamps the start time, and each call formats the difference. A start at
         * 10,000 ms and a call at 12,500 ms gives 2,500 ms to formatDuration. Removing pending
         * messages before rescheduling keeps a single tick queued. Ticking stops once the view is
         * detached, because nothing reschedules it.
         */
        public void updateTime() {
            PreviewPresenter p = getOwner();

            if (p == null) {
                return;
            }

            if (startTimeMillis < 0) {
                startTimeMillis = System.currentTimeMillis();
            }

            long timeDiffMills = System.currentTimeMillis() - startTimeMillis;
            String formatTime = TimeUtils.formatDuration(timeDiffMills);
            if (p.view != null) {
                p.view.setTime(formatTime);
                removeMessages(MSG_UPDATE_TIME);
                sendEmptyMessageDelayed(MSG_UPDATE_TIME, 300);
            }
        }

        @Override
        public void handleEvent(PreviewPresenter p, int msg) {
            switch (msg) {
                case MSG_UPDATE_TIME:
                    updateTime();
                    break;
            }
        }
    }
}
