/*
 * Binds the whiteboard control view to its presenter. setPresenter stores the presenter and
 * attaches this view, and destroy detaches it. setPresenter must run first, or destroy throws on
 * the null presenter.
 */
package com.zaltenex.edu.module.whiteboardcontrol.view;

import android.content.Context;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The whiteboard control's view, made on the classroom and its dialog group.
 */
public class WhiteboardControlView implements IView<WhiteboardControlPresenter> {
    private WhiteboardControlPresenter presenter;

    /**
     * Neither the context nor the dialog group is kept.
     */
    public WhiteboardControlView(Context context, GroupManager groupManager) {
    }

    @Override
    public void setPresenter(WhiteboardControlPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
