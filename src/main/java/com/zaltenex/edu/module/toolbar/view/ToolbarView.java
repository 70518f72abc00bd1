package com.zaltenex.edu.module.toolbar.view;

import android.app.Fragment;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The portrait toolbar, a fragment EduActivity adds to lc_p_fragment_toolbar over the video.
 */
public class ToolbarView extends Fragment implements IView<ToolbarPresenter> {
    private ToolbarPresenter presenter;

    @Override
    public void setPresenter(ToolbarPresenter presenter) {
        // Attaches at once, before the fragment has a view. destroy() needs this to have run
        // first.
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
