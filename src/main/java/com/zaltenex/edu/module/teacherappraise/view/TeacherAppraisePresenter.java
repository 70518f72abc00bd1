package com.zaltenex.edu.module.teacherappraise.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The teacher appraisal's presenter.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class TeacherAppraisePresenter implements IPresenter<TeacherAppraiseView> {

    /**
     * Holds no state; attach, detach and destroy do nothing, so any call order is harmless.
     */
    public TeacherAppraisePresenter() {
    }

    @Override
    public void attachView(TeacherAppraiseView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
