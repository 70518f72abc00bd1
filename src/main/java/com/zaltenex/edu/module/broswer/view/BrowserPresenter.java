package com.zaltenex.edu.module.broswer.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The in-class browser's presenter.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class BrowserPresenter implements IPresenter<BrowserView> {

    /**
     * It takes nothing and keeps nothing, and every method below returns at once.
     */
    public BrowserPresenter() {
    }

    @Override
    public void attachView(BrowserView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
