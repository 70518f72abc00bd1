/*
 * Links itself to the flash-sale presenter in setPresenter and unlinks in destroy; nothing else is
 * done with the context or group manager.
 */
package com.zaltenex.edu.module.seckill.view;

import android.content.Context;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The flash sale's view, made on the classroom and its dialog group.
 */
public class SeckillView implements IView<SeckillPresenter> {
    private SeckillPresenter presenter;

    public SeckillView(Context context, GroupManager groupManager) {
    }

    @Override
    public void setPresenter(SeckillPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // setPresenter must have run first, since this dereferences presenter.
        presenter.detachView();
    }
}
