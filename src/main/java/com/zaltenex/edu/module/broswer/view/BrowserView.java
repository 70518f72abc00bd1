package com.zaltenex.edu.module.broswer.view;

import android.content.Context;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The in-class browser's view, made on the classroom. Nothing in the classroom opens a page in it.
 */
public class BrowserView implements IView<BrowserPresenter> {
    private BrowserPresenter presenter;

    public BrowserView(Context context) {
    }

    @Override
    public void setPresenter(BrowserPresenter presenter) {
        // This must be called before destroy, which calls the presenter without a null check.
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
