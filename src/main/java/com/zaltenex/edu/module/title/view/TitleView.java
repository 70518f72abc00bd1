package com.zaltenex.edu.module.title.view;

import android.app.Fragment;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The landscape title, a fragment EduActivity adds hidden to lc_liveclass_landscape_top with the
 * classroom's dialog group; none of its dialogs is ever opened.
 */
public class TitleView extends Fragment implements IView<TitlePresenter> {
    private TitlePresenter presenter;

    @Override
    public void setPresenter(TitlePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    public void setGroupManager(GroupManager groupManager) {
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
