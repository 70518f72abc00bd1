package com.zaltenex.edu.module.portraitlayout.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The portrait layout's presenter.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class PortraitLayoutPresenter implements IPresenter<PortraitLayoutView> {

    /**
     * Holds nothing, so its lifecycle calls may come in any order.
     */
    public PortraitLayoutPresenter() {
    }

    @Override
    public void attachView(PortraitLayoutView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
