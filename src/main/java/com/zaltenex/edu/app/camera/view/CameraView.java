/*
 * Displays one media stream inside an app panel and turns presenter callbacks into visibility,
 * mute and layout changes. The video goes to one of two render views, picked by whether the
 * presenter reports media ready. currentId holds the shown stream, with -1 meaning none.
 * stopStream and updatesPaused gate later calls: setStreamVisible(..., true) makes hideStream do
 * nothing until showStream or showCamera clears the flag. init must run before the other calls
 * because it binds the child views, and setPresenter must come before anything that uses the
 * presenter. destroy releases both render views and detaches from the presenter.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppLayout;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.camera.widget.VolumeWave;
import com.zaltenex.edu.app.control.message.OnAppViewFullChangeEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * View showing a camera stream.
 */
public class CameraView extends AppView implements CameraContract.View {
    private static final String TAG = "LC:CameraView";
    protected View view;
    // Shows the audio volume as a wave
    protected VolumeWave volumeWave;
    protected CameraContract.Presenter presenter;
    protected long currentId = -1;
    protected RelativeLayout displayLayout;
    protected AppHolder holder;
    protected TextView audioNameView;
    protected AgoraPlayView agoraView;
    protected BigoPlayView bigoView;
    protected View infoLayout;
    protected TextView nameView;
    private boolean holderShowing = false;
    protected boolean volumeEnabled = false;
    protected boolean stopStream = false;
    private boolean fullScreen = false;
    private boolean updatesPaused = false;
    private AppLayout normalLayout;

    public CameraView(Context context) {
        super(context);
        // At this point stopStream is false and currentId is -1, so showCamera never reaches the
        // presenter or the render views, which are not set yet.
        showCamera();
    }

    /**
     * Entering full screen first saves the current size and margins in normalLayout, and leaving
     * full screen applies that saved layout again. The event is posted before setLayout, so
     * listeners learn of the new state before the size changes.
     */
    private void toggleFullScreen() {
        if (!fullScreen) {
            // record the last size
            normalLayout = new AppLayout(getLayoutWidth(), getLayoutHeight(),
                    getLayoutTopMargin(), getLayoutLeftMargin());
        }
        // toggle
        fullScreen = !fullScreen;
        // Starts from the saved layout, which is the one applied when leaving full screen;
        // entering full screen replaces it with the orientation-specific slot layout.
        AppLayout layout = normalLayout;
        if (fullScreen) {
            if (getScreenOrientation() == ScreenOrientation.Landscape) {
                layout = ViewLayout.getLandscapeLayout(fullScreen, getAppSlot());
            } else {
                layout = ViewLayout.getSlotLayout(fullScreen, getAppSlot());
            }
        }
        EventBus.getDefault().post(new OnAppViewFullChangeEvent(getAppType(), getAppSlot(), fullScreen));
        setLayout(layout);
    }

    private void updateActions() {
        Log.i(TAG, "updateActions");
    }

    /**
     * Does nothing for -1 or for a stream the presenter does not report as playing. The render
     * view is chosen the same way getRenderView chooses it, so the view made visible is also the
     * one that gets bound.
     */
    private void playStream(long streamId) {
        if (streamId != -1 && presenter.isStreamPlaying(streamId)) {
            boolean shouldStartPlaying = false;
            if(presenter.isMediaReady()) {
                bigoView.setVisibility(View.VISIBLE);
                if (bigoView.getSurfaceView() == null) {
                    bigoView.createSurfaceView();
                    shouldStartPlaying = true;
                }
            }else{
                agoraView.setVisibility(View.VISIBLE);
                if (agoraView.getSurfaceView() == null) {
                    agoraView.createSurfaceView();
                    shouldStartPlaying = true;
                }
            }
            // Showing a stream cancels an earlier stop. setStopStream re-enables video for the
            // currentId from before this call, because currentId is only updated at the end.
            if (stopStream) {
                setStopStream(false);
            }
            // Bind the render view when the stream changed or a new surface was created
            if ((currentId != streamId) || shouldStartPlaying) {
                presenter.bindRenderView(getRenderView(), streamId);
            }
            currentId = streamId;
        }
    }

    /**
     * Stops and hides the volume wave; it is used wherever the wave must not show, such as while
     * the holder is displayed.
     */
    private void updateClickable() {
        volumeWave.stop();
        volumeWave.setVisibility(View.GONE);
    }

    /**
     * Must pick the same view that playStream made visible, otherwise the presenter would bind a
     * hidden surface.
     */
    private IRenderView getRenderView() {
        if(presenter.isMediaReady()) {
            return bigoView;
        } else {
            return agoraView;
        }
    }

    /**
     * With volume enabled the wave stays visible at zero height; otherwise it is hidden.
     */
    private void resetVolume() {
        if (volumeEnabled) {
            showVolume(0);
        } else {
            updateClickable();
        }
    }

    private void showInfo() {
        infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onShowingChanged(boolean showing) {
        updateActions();
    }

    @Override
    public boolean isVideoReady() {
        // Readiness is read from the display layout's visibility, which showTip turns off and
        // hideTip turns on.
        return displayLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showError() {
        // Resetting currentId to -1 makes the next playStream treat any stream as new and bind it
        // again.
        agoraView.release();
        bigoView.release();
        agoraView.setVisibility(View.GONE);
        bigoView.setVisibility(View.GONE);

        currentId = -1;
    }

    @Override
    public void hideVideo() {
        // Only leaves full screen; the render views are not touched here.
        if (fullScreen) toggleFullScreen();
    }

    @Override
    protected void onOrientationChanged(ScreenOrientation orientation) {
        // The presenter refresh is skipped while updates are paused by setStreamVisible.
        if (orientation == ScreenOrientation.Portrait) {
            hideTip();
        }
        updateActions();
        if (!updatesPaused) {
            presenter.refreshDisplay();
        }
    }

    @Override
    public void showCamera() {
        // The pause flag is cleared before hideStream because hideStream returns early while
        // updates are paused.
        if (stopStream && currentId != 0) {
            setStopStream(false);
        }
        updatesPaused = false;
        hide();
        hideStream(currentId);
        setShowing(false);
    }

    @Override
    public void hideControls() {
        show();
        hideTip();
        resetVolume();
        setShowing(true);
    }

    @Override
    protected void onCloseClicked() {
        // A stop is only requested when a stream id is set, so the presenter is never told to stop
        // stream -1.
        setButtonVisibility(false, false, true);
        showTip();
        if (currentId != -1) {
            setStopStream(true);
        }
        hideStream(currentId);
    }

    @Override
    public void destroy() {
        // showCamera runs first so the stream is hidden while both render views still exist; after
        // they are nulled, hideStream's null checks skip them.
        showCamera();
        updateClickable();
        if (holder != null) {
            holder.hideLoading();
        }
        agoraView.release();
        agoraView = null;
        bigoView.release();
        bigoView = null;
        presenter.detachView();
    }

    @Override
    public void showTip() {
        displayLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onShowLeftClicked() {
    }

    @Override
    protected void onShowRightClicked() {
        // When showing a playing stream while not publishing, the view is marked muted, which
        // hides the loading holder in the teacher view and hides the volume wave.
        setButtonVisibility(true, false, false);
        hideTip();
        showStream(currentId);
        if (currentId != -1 && presenter.isStreamPlaying(currentId) && !presenter.isPublishing()) {
            setMuted(true);
        }
    }


    @Override
    public void showFullScreen() {
        // Only clears currentId, so the next playStream binds the render view again.
        currentId = -1;
    }

    @Override
    public void setMuted(boolean muted) {
        // The holder's loading state changes only when the muted flag actually changes, and only
        // for the teacher app type. For example, two setMuted(true) calls in a row change the
        // holder once.
        if (holderShowing != muted && (getAppType() == AppType.Teacher)) {
            if (muted) {
                holder.hideLoading();
            } else {
                holder.showLoading();
            }
        }
        holderShowing = muted;
        if (muted && volumeEnabled) {
            updateClickable();
        }
    }

    @Override
    public void setHolder(int image) {
        holder.setImage(image);
    }

    @Override
    public void setName(String name) {
        showInfo();
        nameView.setText(name);
        // show the first name character for audio ONLY
        if (audioNameView != null && !TextUtils.isEmpty(name)) {
            audioNameView.setText(name.substring(0, 1));
        }
    }

    @Override
    public void setStopStream(boolean stop) {
        // The presenter receives the current currentId, which may be -1 if no stream has been
        // shown yet.
        stopStream = stop;
        // Passes the inverted stop flag as the video-enabled argument to the presenter.
        presenter.setVideoEnabled(currentId, !stop);
        if (stop) {
            presenter.stopStream(currentId);
        }

    }

    @Override
    public void setTime(String time) {
        showInfo();
    }

    protected void setVolumeEnable(boolean enabled) {
        volumeEnabled = enabled;
    }

    @Override
    public void init(Context context) {
        CLog.info(TAG, "onCreateView");
        // Inflation attaches the layout to this view. The teacher type starts with the loading
        // holder, and the info row and volume wave stay hidden until setName, setTime or a volume
        // update shows them.
        view = LayoutInflater.from(context).inflate(R.layout.lc_app_camera, this, true);
        displayLayout = (RelativeLayout) view.findViewById(R.id.lc_app_camera_display);
        displayLayout.setClickable(true);
        // Clicking the display toggles full screen and then reports the click to the analytics
        // helper; onSlotChanged turns clicks off in the main slot.
        displayLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleFullScreen();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder = (AppHolder) view.findViewById(R.id.lc_app_camera_holder);
        audioNameView = (TextView) view.findViewById(R.id.lc_app_audio_name);
        if (getAppType() == AppType.Teacher) {
            holder.showLoading();
            holder.setLoadingMsg("正在加载视频中...");
        } else {
            holder.hideLoading();
        }
        agoraView = (AgoraPlayView) view.findViewById(R.id.lc_app_camera_agora);
        bigoView = (BigoPlayView) view.findViewById(R.id.lc_app_camera_bigo);
        infoLayout = view.findViewById(R.id.lc_app_camera_info_layout);
        infoLayout.setVisibility(GONE);
        nameView = (TextView) view.findViewById(R.id.lc_app_camera_name);
        volumeWave = (VolumeWave) view.findViewById(R.id.lc_app_camera_volume);
        volumeWave.setVisibility(GONE);
    }

    @Override
    public void setPresenter(CameraContract.Presenter presenter) {
        // The presenter is stored before attachView so that callbacks made during attach can use
        // it.
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void hideStream(long streamId) {
        // Does nothing while updates are paused or when no stream is set.
        if (updatesPaused) return;
        if (streamId == -1) return;

        // Only the first render view is released here; the second is just hidden and keeps its
        // surface, so playStream does not recreate it.
        if (agoraView != null) {
            agoraView.setVisibility(GONE);
            agoraView.release();
        }
        if (bigoView != null) {
            bigoView.setVisibility(GONE);
        }
        // Marking the view unmuted shows the loading holder again in the teacher view.
        setMuted(false);
        hideVideo();
    }

    @Override
    public void showStream(long stream) {
        updatesPaused = false;
        playStream(stream);
        // The audio name label is hidden whenever video is shown, and setStreamVisible(..., true)
        // shows it again.
        audioNameView.setVisibility(GONE);
    }

    /**
     * The volume is divided by 100 for the wave height, so a value of 50 gives 0.5.
     */
    private void showVolume(int value) {
        volumeWave.setVisibility(VISIBLE);
        volumeWave.start();
        volumeWave.setWaveHeight(value / 100.0f);
    }

    @Override
    public void hideTip() {
        displayLayout.setVisibility(VISIBLE);
    }

    @Override
    public void setStreamVisible(long stream, boolean visible) {
        // A true value pauses later show and hide updates and shows the audio name. The stream id
        // is recorded without playing it.
        updatesPaused = visible;
        if (visible) audioNameView.setVisibility(VISIBLE);
        currentId = stream;
    }

    @Override
    public void setVolume(int volume) {
        // Ignored unless volume is enabled, which only TeacherCameraView turns on.
        if (!volumeEnabled) return;
        // don't show volume with holder displayed
        if (holderShowing) {
            updateClickable();
        } else {
            showVolume(volume);
        }
    }

    @Override
    public void setVideoSize(int width, int height) {

    }

    @Override
    protected void onSlotChanged(AppSlot slot) {
        boolean isMain = slot == AppSlot.Main;
        // The display is clickable only outside the main slot, so full screen cannot be toggled
        // while in the main slot.
        displayLayout.setClickable(!isMain);
        updateActions();

        if(getAppType() == AppType.Teacher) {
            holder.setProgressBarSize(isMain);
        }
        presenter.setSlot(slot);
        // show again in main view
        if (slot == AppSlot.Main && !presenter.isVisible() && !isVideoReady()) {
            if (currentId > 0) {
                // resume the video if needed
                if (stopStream && currentId != 0) {
                    setStopStream(false);
                }
                hideTip();
                showStream(currentId);
                return;
            }
        }
        // hide again in other views
        if (slot != AppSlot.Main && !presenter.isVisible() && isVideoReady() && currentId > 0) {
            // stop the video stream if needed
            if (!stopStream) {
                setStopStream(true);
            }
            hideStream(currentId);
            showTip();
        }
    }
}
