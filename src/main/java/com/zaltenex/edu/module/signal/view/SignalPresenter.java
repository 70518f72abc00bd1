package com.zaltenex.edu.module.signal.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The network signal's presenter. EduActivity creates and destroys it and asks it to dismiss
 * what it shows before the class goes into a small window; it shows nothing of its own.
 */
public class SignalPresenter implements IPresenter<SignalView> {

    public SignalPresenter() {
    }

    @Override
    public void attachView(SignalView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }

    /**
     * Nothing is shown, so this has no effect whenever it is called.
     */
    public void dismiss() {
    }
}
