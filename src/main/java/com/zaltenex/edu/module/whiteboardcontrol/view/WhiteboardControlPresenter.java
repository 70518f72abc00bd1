package com.zaltenex.edu.module.whiteboardcontrol.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The whiteboard control's presenter.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class WhiteboardControlPresenter implements IPresenter<WhiteboardControlView> {

    /**
     * Holds no state, so attach, detach and destroy may come in any order or twice.
     */
    public WhiteboardControlPresenter() {
    }

    @Override
    public void attachView(WhiteboardControlView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
