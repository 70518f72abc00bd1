/*
 * Shows the user's own camera or audio-only preview inside an app window. Presenter calls arrive
 * through the contract, and the view picks one of two play views based on presenter.isPlaying.
 * Three flags guard the lifecycle. previewStarted makes startPreview and its teardown idempotent,
 * renderViewBound ensures startRender runs once per binding, and timestamp stays 0 until a preview
 * is first requested. Slot, orientation and click callbacks show, hide or close the preview.
 * Clicking the container toggles full screen and posts a full-change event.
 */
package com.zaltenex.edu.app.preview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppLayout;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.camera.view.AgoraPlayView;
import com.zaltenex.edu.app.camera.view.BigoPlayView;
import com.zaltenex.edu.app.control.message.OnAppViewFullChangeEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class PreviewView extends AppView implements PreviewContract.View {
    private static final String TAG5 = "LC:PreviewView";
    private PreviewContract.Presenter presenter;
    //预览窗口容器
    private View previewContainer;
    //声网view
    private AgoraPlayView agoraView;
    //bigo直播view
    private BigoPlayView bigoView;
    /**
     * previewShown mirrors previewStarted and is not read elsewhere in this class.
     */
    private boolean previewShown = false;
    private boolean previewStarted = false;
    private boolean renderViewBound = false;
    private boolean audioOnly = false;
    private boolean fullScreen = false;
    private TextView nameView;
    private TextView audioNameView;
    private AppLayout layout;
    /**
     * Stays 0 until a preview is requested; setPreviewVisible and onSlotChanged act only when it
     * is positive.
     */
    private long timestamp;

    public PreviewView(Context context) {
        super(context);
        setAppType(AppType.Student);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        initViews();
        resetView();
    }

    /**
     * The positive-timestamp check keeps visibility changes from starting a preview that was never
     * requested.
     */
    @Override
    public void setPreviewVisible(boolean visible) {
        if (visible) {
            if (timestamp > 0) {
                startPreview(timestamp);
            }
        } else {
            if (timestamp > 0) {
                updateClickable();
            }
        }
    }

    private void setPreviewShown(boolean shown) {
        if (previewShown != shown) {
            previewShown = shown;
        }
    }

    @Override
    public void showPreviewView() {
        previewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePreviewView() {
        previewContainer.setVisibility(View.GONE);
    }

    private boolean isPreviewContainerVisible() {
        return previewContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Skipped in audio-only mode and when already started. The play view is chosen by
     * presenter.isPlaying, and its surface is created lazily. The first start binds rendering and
     * enables audio only in Landscape. Later starts reuse the binding and just clear loading.
     */
    private void startPreview(long timestamp) {
        if (audioOnly) {
            return;
        }
        if (!previewStarted) {
            this.timestamp = timestamp;
            previewStarted = true;
            if (presenter.isPlaying()) {
                if (bigoView.getSurfaceView() == null) {
                    bigoView.createSurfaceView();
                }
                bigoView.setVisibility(VISIBLE);
            } else {
                if (agoraView.getSurfaceView() == null) {
                    agoraView.createSurfaceView();
                }
                agoraView.setVisibility(VISIBLE);
            }
            if (!renderViewBound) {
                presenter.startRender(getRenderView(), timestamp);
                renderViewBound = true;
                presenter.setAudioEnabled(getScreenOrientation() == ScreenOrientation.Landscape);
            } else {
                hideLoading();
            }
            setPreviewShown(true);
        }
    }

    /**
     * Stops the local preview: hides both play views, clears previewStarted and shows loading.
     * Does nothing if no preview is running.
     */
    private void updateClickable() {
        if (previewStarted) {
            previewStarted = false;
            if (agoraView != null) {
                agoraView.setVisibility(GONE);
            }
            if (bigoView != null) {
                bigoView.setVisibility(GONE);
            }
            setPreviewShown(false);
            showLoading();
        }
    }

    /**
     * Must agree with the play view made visible in startPreview; both branch on the same
     * presenter.isPlaying result.
     */
    private IRenderView getRenderView() {
        if (presenter.isPlaying()) {
            return bigoView;
        } else {
            return agoraView;
        }
    }

    @Override
    protected void onShowingChanged(boolean showing) {
        updateActions();
    }

    @Override
    protected void onShowLeftClicked() {
        presenter.openCamera();
    }

    @Override
    protected void onShowRightClicked() {
        // Showing the container first lets startPreview display into a visible container.
        showPreviewView();
        startPreview(timestamp);
    }

    @Override
    protected void onCloseClicked() {
        // In Landscape the camera itself is closed. In portrait only the local container is hidden
        // and the preview stopped.
        if (getScreenOrientation() == ScreenOrientation.Landscape) {
            presenter.closeCamera();
        } else {
            hidePreviewView();
            updateClickable();
        }
    }

    @Override
    protected void onSlotChanged(AppSlot slot) {
        // Tapping toggles full screen, so the container is clickable only outside the Main slot.
        // Entering Main forces the preview visible even when slides block it, and leaving Main
        // hides it again.
        previewContainer.setClickable(slot != AppSlot.Main);
        updateActions();
        //强制显示
        if (slot == AppSlot.Main && !presenter.canShowPreview() && !isPreviewContainerVisible() && timestamp > 0) {
            showPreviewView();
            setPreviewVisible(true);
        } else if (slot != AppSlot.Main && !presenter.canShowPreview() && isPreviewContainerVisible() && timestamp > 0) {
            hidePreviewView();
            setPreviewVisible(false);
        }
    }

    @Override
    protected void onOrientationChanged(ScreenOrientation orientation) {
        updateActions();
        //竖屏时禁止播放语音
        if (orientation == ScreenOrientation.Landscape) {
            // Audio plays only in Landscape, and only once a render view is bound.
            if (renderViewBound) {
                presenter.setAudioEnabled(true);
            }
        } else {
            if (renderViewBound) {
                presenter.setAudioEnabled(false);
            }
        }
        // Restarts the preview after rotation; this is a no-op while timestamp is 0 or a preview
        // is already running.
        setPreviewVisible(true);
    }

    @Override
    public void resetView() {
        // Clearing audioOnly first lets a later startPreview run. The player view chosen when
        // isPlaying is true is released and unbound, so the next start rebinds.
        audioOnly = false;
        hide();
        setShowing(false);
        stopRendering();
        if (this.bigoView != null) {
            this.bigoView.release();
            resetRenderBinding();
        }
    }

    @Override
    public void updateActions() {
        Log.i(TAG5, "updateActions");
    }

    @Override
    public void setTime(String formatTime) {
    }

    @Override
    public void setVolumeLevel(int level) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void show() {
        super.show();
        // setShowing feeds isShowing, which the presenter checks before handling name and
        // full-screen events.
        setShowing(true);
    }

    @Override
    public void init(Context context) {
        CLog.i(TAG5, "onCreateView");
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.lc_app_preview, this, true);
        previewContainer = v.findViewById(R.id.lc_app_preview_display);
        previewContainer.setClickable(true);
        // Clicks toggle full screen and are also reported to the click-tracking helper.
        previewContainer.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleFullScreen();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        agoraView = (AgoraPlayView) v.findViewById(R.id.loc_app_preview_agora);
        bigoView = (BigoPlayView) v.findViewById(R.id.loc_app_preview_bigo);
        nameView = (TextView) v.findViewById(R.id.lc_app_preview_name);
        audioNameView = (TextView) v.findViewById(R.id.lc_p_audio_name);
    }

    @Override
    public void setPresenter(PreviewContract.Presenter presenter) {
        CLog.i(TAG5, "setPresenter");
        this.presenter = presenter;
        // attachView calls resetView back on this view, so it starts hidden and unbound.
        presenter.attachView(this);
    }

    /**
     * 在全屏布局与原布局之间切换
     */
    void toggleFullScreen() {
        // The current layout is saved only when entering full screen, so leaving restores it. The
        // event carries fromPreview so the presenter skips its own non-control handling.
        AppLayout destLayout = null;

        if (!fullScreen) {
            layout = new AppLayout(getLayoutWidth(), getLayoutHeight(), getLayoutTopMargin(), getLayoutLeftMargin());
        }

        fullScreen = !fullScreen;

        if (fullScreen) {
            if (getScreenOrientation() == ScreenOrientation.Landscape) {
                destLayout = ViewLayout.getLandscapeLayout(fullScreen, getAppSlot());
            } else {
                destLayout = ViewLayout.getSlotLayout(fullScreen, getAppSlot());
            }
        } else {
            destLayout = layout;
        }

        OnAppViewFullChangeEvent event = new OnAppViewFullChangeEvent(getAppType(), getAppSlot(), fullScreen);
        event.fromPreview = true;
        EventBus.getDefault().post(event);

        setLayout(destLayout);
    }

    @Override
    public void stopRendering() {
        // Does nothing when no preview is running; otherwise it also stops playback.
        if (previewStarted) {
            updateClickable();
            presenter.setMediaPlaying(false);
        }
    }

    @Override
    public void resetRenderBinding() {
        this.renderViewBound = false;
    }

    @Override
    public void setName(String name) {
        // The audio-only label shows the first character; "abc" shows "a".
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
            audioNameView.setText(name.substring(0, 1));
        }
    }

    @Override
    public void setMicOpenOrClose(boolean isOpen) {
        if (nameView == null) {
            return;
        }
        if (isOpen) {
            nameView.setSelected(false);
        } else {
            nameView.setSelected(true);
        }
    }

    @Override
    public void setAudioOnly(long timestamp, boolean isAudioMode) {
        // Audio mode stores the timestamp but leaves startPreview returning early. Video mode
        // starts the preview and playback if none is running.
        audioOnly = isAudioMode;
        if (isAudioMode) {
            this.timestamp = timestamp;
            audioNameView.setVisibility(VISIBLE);
        } else {
            audioNameView.setVisibility(GONE);
            if (!previewStarted) {
                startPreview(timestamp);
                presenter.setMediaPlaying(true);
            }
        }
    }

    @Override
    public void destroy() {
        // resetView runs before the play views are released and nulled, since it still uses them.
        // The presenter is detached last.
        resetView();
        renderViewBound = false;
        agoraView.release();
        agoraView = null;
        bigoView.release();
        bigoView = null;
        presenter.detachView();
    }
}
