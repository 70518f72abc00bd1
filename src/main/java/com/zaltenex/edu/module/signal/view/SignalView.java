/*
 * Links itself to the network signal presenter in setPresenter and unlinks in destroy; it draws
 * nothing itself.
 */
package com.zaltenex.edu.module.signal.view;

import android.content.Context;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The network signal's view, made on the classroom.
 */
public class SignalView implements IView<SignalPresenter> {
    private SignalPresenter presenter;

    public SignalView(Context context) {
    }

    @Override
    public void setPresenter(SignalPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // setPresenter must have run first, since this dereferences presenter.
        presenter.detachView();
    }
}
