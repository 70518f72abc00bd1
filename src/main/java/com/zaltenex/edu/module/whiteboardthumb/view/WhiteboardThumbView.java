package com.zaltenex.edu.module.whiteboardthumb.view;

import android.app.Fragment;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The whiteboard thumbnails, a fragment EduActivity adds to lc_liveclass_landscape_top and stops
 * when the class is released; it loads none.
 */
public class WhiteboardThumbView extends Fragment implements IView<WhiteboardThumbPresenter> {
    private WhiteboardThumbPresenter presenter;

    @Override
    public void setPresenter(WhiteboardThumbPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    /**
     * Called when the class is released; there is nothing to stop, since this view loads no
     * thumbnails.
     */
    public void stop() {
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
