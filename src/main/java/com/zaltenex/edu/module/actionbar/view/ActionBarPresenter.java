/*
 * Mediates between the action bar view and the mic and camera components, keeping mic, camera,
 * video and foreground state that outlives any single view. Bus events update that state and, when
 * a view is attached, push it to the view. attachView replays the saved state onto a newly
 * attached view. User actions from the view go to the components directly or are posted as bus
 * events for the slide module.
 */
package com.zaltenex.edu.module.actionbar.view;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.camera.model.CameraState;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import de.greenrobot.event.EventBus;

public class ActionBarPresenter extends EventPresenter implements ActionBarContract.Presenter {
    private static final String TAG = "LC:ActionBarPresenter";

    private ActionBarContract.View view;
    /**
     * Each flag is true when the matching component reports any state other than Disable. Both
     * start false, so attachView leaves the mic and camera controls untouched until an event
     * arrives.
     */
    private boolean micEnabled = false;
    private boolean cameraEnabled = false;
    /**
     * This is the user's choice for the teacher video. The value posted on app changes is this
     * flag ANDed with appForeground.
     */
    private boolean slideVideoVisible = true;
    private MicState micState;
    private boolean appForeground = true;
    private MicComponent micComponent;
    private CameraComponent cameraComponent;

    public ActionBarPresenter(MicComponent microphoneController,
                              CameraComponent cameraController) {
        this.micComponent = microphoneController;
        this.cameraComponent = cameraController;
    }

    @Override
    public void switchCamera(boolean cameraOn) {
        cameraComponent.setCameraFacing(cameraOn);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * micOn is the mic button's new selected state, and a selected button means muted, since the
     * view selects it on Close. So true closes the mic and false opens it.
     */
    @Override
    public void setMicEnabled(boolean micOn) {
        if (!micOn) {
            micComponent.openMic();
        } else {
            micComponent.closeMic();
        }

    }

    @Override
    public void setSlideVisible(boolean visible) {
        //设置课件的可见性
        EventBus.getDefault().post(new SetSlideVisibilityEvent(visible, true));
    }

    @Override
    public void setSlideVideoVisible(boolean visible) {
        //设置老师视频可见性
        slideVideoVisible = visible;
        EventBus.getDefault().post(new OnSlideVideoVisibilityChangedEvent(visible));
    }

    public void onEventMainThread(OnMicStateChangedEvent event) {
        // The flag is kept even with no view attached, so attachView can replay it later.
        micEnabled = event.getMicState() != MicState.Disable;
        micState = event.getMicState();
        if (view != null) {
            view.setMicCameraControls(micEnabled, cameraEnabled);
            view.setMicState(event.getMicState());
        }
    }


    @Override
    public void detachView() {
        view = null;
    }


    @Override
    public void attachView(ActionBarContract.View view) {
        // Restoring the checkbox states fires the view's checked-change listeners when a value
        // differs. Those listeners call back into this presenter, which posts slide visibility
        // events.
        this.view = view;
        //恢复课件和视频的状态
        this.view.setDiscussChecked(OrientationSetting.isSlideVisible(App.getContext()));
        this.view.setVideoChecked(slideVideoVisible);
        this.view.setVideoVisible(appForeground);
        if (micEnabled || cameraEnabled) {
            this.view.setMicCameraControls(micEnabled, cameraEnabled);
        }
        if (micState != null) {
            this.view.setMicState(micState);
        }
    }

    @Override
    public void hangUp() {
        // Only the local flags are cleared here; the view is not updated. Its controls follow the
        // next mic and camera state events handled below.
        EventBus.getDefault().post(new OnClassPermissionChangedEvent(true, true, false, 0, ""));
        micEnabled = false;
        cameraEnabled = false;
    }

    public void onEventMainThread(OnCameraStateChangedEvent event) {
        cameraEnabled = event.getState() != CameraState.Disable;
        if (view != null) {
            view.setMicCameraControls(micEnabled, cameraEnabled);
        }
    }

    public void onEventMainThread(OnActionBarVisibleChangeEvent event) {
        if (view != null) {
            if (event.visible) {
                view.show();
            } else {
                view.hide();
            }
        }
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        // Only the default app counts as foreground. Any other app id hides the video option and
        // turns the posted teacher-video visibility off.
        if (event.getAppId() == AppId.Default) {
            appForeground = true;
        } else {
            appForeground = false;
        }

        // The combined visibility is posted only while a view is attached. For example,
        // slideVideoVisible true with another app in use posts false. An event with no view only
        // updates appForeground, which attachView applies later.
        if (view != null) {
            view.setVideoVisible(appForeground);
            //设置老师视频可见性
            EventBus.getDefault().post(new OnSlideVideoVisibilityChangedEvent(slideVideoVisible && appForeground));
        }
    }
}
