/*
 * Defines the model-view-presenter contract for a camera view. The View reports its slot, app
 * type, orientation and video readiness, and takes show, hide and set commands. The Presenter
 * drives it by stream uid and passes media queries and render binding to the media layer.
 */
package com.zaltenex.edu.app.camera.view;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class CameraContract {
    /**
     * The presenter reads the slot and app type to choose how to react to layout and main-display
     * changes.
     */
    public interface View extends IView<Presenter> {
        AppSlot getAppSlot();
        AppType getAppType();
        ScreenOrientation getScreenOrientation();
        boolean isVideoReady();

        void showCamera();
        void showTip();
        void showError();
        void showStream(long uid);
        void hideTip();
        void hideVideo();
        void hideControls();
        void hideStream(long uid);
        void setMuted(boolean on);
        void setVolume(int volume);
        void setName(String name);
        void setTime(String time);
        void setStopStream(boolean on);
        void setVideoSize(int width, int height);
        void setStreamVisible(long uid, boolean visible);

        void showFullScreen();
        void setHolder(int level);
    }

    /**
     * CameraPresenter treats a uid of zero as no selected stream.
     */
    public interface Presenter extends IPresenter<View> {
        void setSlot(AppSlot slot);
        void selectStream(long uid);
        void setVideoEnabled(long uid, boolean enabled);
        void bindRenderView(IRenderView renderView, long uid);
        void refreshDisplay();
        boolean isPublishing();
        boolean isMediaReady();
        boolean isVisible();
        boolean isStreamPlaying(long uid);
        void stopStream(long studentId);
    }
}
