/*
 * Relays the control view's expand toggle to AppControl and reacts when other apps enter or leave
 * full screen. setExpanded writes the flag into AppControl, then posts an OnAppViewFullChangeEvent
 * for the Control slot. Orientation events are cached in a field. In portrait, a full-screen
 * change from any app type other than Control hides the view, and leaving full screen brings it
 * back through show2. Nothing happens while no view is attached.
 */
package com.zaltenex.edu.app.control;

import com.zaltenex.edu.app.AppControl;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.control.message.OnAppViewFullChangeEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import de.greenrobot.event.EventBus;

public class AppControlPresenter extends EventPresenter implements AppControlContract.Presenter {
    private AppControlContract.View view;

    private AppControl appControl;
    ScreenOrientation screenOrientation;

    public AppControlPresenter(AppControl appControl) {
        this.appControl = appControl;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void detachView() {
        try {
            view = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(AppControlContract.View view) {
        this.view = view;
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (view != null) {
            appControl.setControlEnabled(expanded);
            // The event carries isControlEnabled() rather than the argument, so it reports
            // whatever AppControl actually holds after the write.
            EventBus.getDefault().post(new OnAppViewFullChangeEvent(view.getAppType(), AppSlot.Control, appControl.isControlEnabled()));
        }
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        screenOrientation = event.getScreenOrientation();
    }

    public void onEventMainThread(OnAppViewFullChangeEvent event) {
        if (view == null) {
            return;
        }

        // 本组件自身发出的全屏切换不处理
        if (event.appType == AppType.Control) {
            return;
        }

        // screenOrientation stays null until the first orientation event arrives, so full-screen
        // changes before then leave the view as it is.
        if (screenOrientation == ScreenOrientation.Portrait) {
            if (event.fullScreen) {
                view.hide();
            } else {
                view.show2();
            }
        }
    }
}
