/*
 * Binds the teacher appraisal view to its presenter. setPresenter stores the presenter and
 * attaches this view, and destroy detaches it. setPresenter must run before destroy, or the
 * presenter field is still null and destroy throws.
 */
package com.zaltenex.edu.module.teacherappraise.view;

import android.content.Context;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The teacher appraisal's view, made on the classroom and its dialog group.
 */
public class TeacherAppraiseView implements IView<TeacherAppraisePresenter> {
    private TeacherAppraisePresenter presenter;

    /**
     * Neither the context nor the dialog group is kept.
     */
    public TeacherAppraiseView(Context context, GroupManager groupManager) {
    }

    @Override
    public void setPresenter(TeacherAppraisePresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
