package com.zaltenex.edu.module.gesture.view;

import android.content.Context;
import android.view.MotionEvent;

import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

import de.greenrobot.event.EventBus;

/**
 * The presenter of the landscape screen's touches, which EduActivity hands it: a tap that no view
 * takes shows the action bar, and the next one hides it again.
 */
public class GesturePresenter implements IPresenter<GestureView> {
    private boolean actionBarVisible;

    public GesturePresenter(Context context) {
    }

    @Override
    public void attachView(GestureView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // Only the finger lifting counts, so one tap toggles once; down and move events are left
        // to others.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        OnActionBarVisibleChangeEvent visibleEvent = new OnActionBarVisibleChangeEvent();
        // The state is kept only here. The first tap after creation sends visible true, the next
        // sends false, and so on.
        visibleEvent.visible = actionBarVisible = !actionBarVisible;
        EventBus.getDefault().post(visibleEvent);
        // True marks the touch as used.
        return true;
    }
}
