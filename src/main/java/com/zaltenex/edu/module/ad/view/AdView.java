package com.zaltenex.edu.module.ad.view;

import android.content.Context;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The class ad's view, made on the classroom and its dialog group.
 * Nothing in the classroom asks it to show an ad, so it shows none.
 */
public class AdView implements IView<AdPresenter> {
    private AdPresenter presenter;

    /**
     * Neither argument is kept, and no widgets are created.
     */
    public AdView(Context context, GroupManager groupManager) {
    }

    @Override
    public void setPresenter(AdPresenter presenter) {
        this.presenter = presenter;
        // This must run before destroy, which calls the presenter without a null check.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
