package com.zaltenex.edu.module.portraitlayout.view;

import android.view.View;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The portrait layout's view, made on the portrait bottom background of the classroom's layout.
 */
public class PortraitLayoutView implements IView<PortraitLayoutPresenter> {
    private PortraitLayoutPresenter presenter;

    public PortraitLayoutView(View bottomBackground) {
    }

    @Override
    public void setPresenter(PortraitLayoutPresenter presenter) {
        this.presenter = presenter;
        // Attaching here means destroy needs setPresenter to have run first.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
