/*
 * Pairs the team view with TeamPresenter. setPresenter stores and attaches the presenter, and
 * destroy detaches it, so destroy needs setPresenter to have run first.
 */
package com.zaltenex.edu.module.team.view;

import android.content.Context;

import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The class team's view, made on the classroom.
 */
public class TeamView implements IView<TeamPresenter> {
    private TeamPresenter presenter;

    public TeamView(Context context) {
    }

    @Override
    public void setPresenter(TeamPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
