package com.zaltenex.edu.module.failhandle.view;

import android.content.Context;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The view of the room services' failures, made on the classroom. Nothing in the classroom
 * reports one to it.
 */
public class FailHandleView implements IView<FailHandlePresenter> {
    private FailHandlePresenter presenter;

    public FailHandleView(Context context) {
    }

    @Override
    public void setPresenter(FailHandlePresenter presenter) {
        this.presenter = presenter;
        // The view attaches itself here, so it needs a presenter before destroy, which detaches
        // through it.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
