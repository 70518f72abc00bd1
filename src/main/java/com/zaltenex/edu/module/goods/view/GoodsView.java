package com.zaltenex.edu.module.goods.view;

import android.content.Context;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The class goods' view, made on the classroom and its dialog group.
 */
public class GoodsView implements IView<GoodsPresenter> {
    private GoodsPresenter presenter;

    public GoodsView(Context context, GroupManager groupManager) {
    }

    @Override
    public void setPresenter(GoodsPresenter presenter) {
        this.presenter = presenter;
        // The view attaches itself, so a presenter has to be set before destroy, which detaches
        // through it.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
