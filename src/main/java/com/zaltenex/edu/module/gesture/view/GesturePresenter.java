package com.zaltenex.edu.module.gesture.view;

import android.content.Context;
import android.view.MotionEvent;

import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The presenter of the landscape screen's touches, which EduActivity hands it. It takes none
 * of them (nothing in the classroom names a gesture), so the activity handles them as usual.
 */
public class GesturePresenter implements IPresenter<GestureView> {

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
        return false;
    }
}
