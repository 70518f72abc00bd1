/*
 * Links itself to the gesture presenter in setPresenter and unlinks in destroy; it draws nothing
 * itself.
 */
package com.zaltenex.edu.module.gesture.view;

import android.content.Context;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The landscape gestures' view, made on the classroom.
 */
public class GestureView implements IView<GesturePresenter> {
    private GesturePresenter presenter;

    public GestureView(Context context) {
    }

    @Override
    public void setPresenter(GesturePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // setPresenter must have run first, since this dereferences presenter.
        presenter.detachView();
    }
}
