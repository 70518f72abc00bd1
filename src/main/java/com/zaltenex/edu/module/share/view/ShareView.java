package com.zaltenex.edu.module.share.view;

import android.content.Context;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The class share's view, made on the classroom and its dialog group.
 */
public class ShareView implements IView<SharePresenter> {
    private SharePresenter presenter;

    public ShareView(Context context, GroupManager groupManager) {
    }

    @Override
    public void setPresenter(SharePresenter presenter) {
        this.presenter = presenter;
        // destroy detaches through this presenter, so setPresenter has to run first.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
