/*
 * Defines the MVP contract between the floating user preview window and its presenter. The
 * presenter pushes state into the view: visibility, name, elapsed time, mic indicator and
 * audio-only mode. The view calls back into the presenter to bind a render view, start or stop
 * playback, switch audio and open or close the camera.
 */
package com.zaltenex.edu.app.preview;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public interface PreviewContract {

    interface View extends IView<Presenter> {
        /**
         * 重置预览窗口
         */
        void resetView();

        void show();

        void hidePreviewView();

        void showPreviewView();

        void setName(String name);

        /**
         * 更新UI
         */
        void updateActions();

        void setTime(String time);

        void showLoading();

        void hideLoading();

        void setVolumeLevel(int level);

        AppSlot getAppSlot();

        ScreenOrientation getScreenOrientation();

        boolean isShowing();

        /**
         * True restarts the local preview and false tears it down; the view acts only once it
         * holds a positive timestamp.
         */
        void setPreviewVisible(boolean visible);

        void setMicOpenOrClose(boolean isOpen);

        /**
         * The timestamp is stored and later passed to startRender; PreviewPresenter supplies the
         * course user id here.
         */
        void setAudioOnly(long timestamp, boolean isAudioMode);

        void stopRendering();

        /**
         * Forgets that a render view is bound, so the next preview start calls startRender again.
         */
        void resetRenderBinding();
        
    }

    /**
     * canShowPreview reflects slide visibility, while isCameraOpened asks the camera component
     * directly.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 开始渲染媒体到渲染视图
         *
         * @param renderView 渲染视图
         */
        void startRender(IRenderView renderView, long timestamp);

        void setMediaPlaying(boolean playing);

        void setAudioEnabled(boolean audioEnable);

        void openCamera();

        void closeCamera();

        boolean isPlaying();

        /**
         * 能否显示画面
         */
        boolean canShowPreview();

        boolean isCameraReady();

        boolean isCameraOpened();

    }
}
