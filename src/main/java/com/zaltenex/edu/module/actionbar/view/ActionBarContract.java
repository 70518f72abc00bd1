package com.zaltenex.edu.module.actionbar.view;

import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * Contract between the action bar fragment and its presenter: the view shows mic, camera,
 * discussion and video state, and the presenter turns user actions into component calls and bus
 * events.
 */
public class ActionBarContract {
    interface View extends IView<Presenter> {
        /**
         * 设置画中画是否可见
         *
         * @param visible flag
         */
        void setVideoVisible(boolean visible);

        void hide();

        void setMicState(MicState state);

        void show();

        /**
         * 麦克风麦克，摄像头控件
         */
        void setMicCameraControls(boolean microphoneEnable, boolean cameraEnable);

        /**
         * 设置讨论勾选状态
         *
         * @param checked flag
         */
        void setDiscussChecked(boolean checked);

        /**
         * 设置视频勾选状态
         *
         * @param checked flag
         */
        void setVideoChecked(boolean checked);
    }


    public interface Presenter extends IPresenter<View> {

        /**
         * switch front / back camera of mobile device
         */
        void switchCamera(boolean cameraOn);

        /**
         * 挂断，断开音视频
         */
        void hangUp();

        /**
         * 切换麦克风状态
         */
        void setMicEnabled(boolean enabled);

        /**
         * 设置讨论是否可见
         */
        void setSlideVisible(boolean visible);

        /**
         * 设置画中画是否可见
         *
         * @param visible flag
         */
        void setSlideVideoVisible(boolean visible);
    }
}
