package com.zaltenex.edu.module.slide.view;

import android.app.Fragment;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The landscape side panel, a fragment EduActivity adds to lc_l_side_fragment.
 */
public class SlideView extends Fragment implements IView<SlidePresenter> {
    private SlidePresenter presenter;

    @Override
    public void setPresenter(SlidePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
