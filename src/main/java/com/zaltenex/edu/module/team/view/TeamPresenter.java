package com.zaltenex.edu.module.team.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.interactive.InteractiveService;

/**
 * The class team's presenter, made with the interaction service. EduActivity creates and destroys
 * it and asks it to dismiss what it shows before the class goes into a small window; it shows
 * nothing of its own.
 */
public class TeamPresenter implements IPresenter<TeamView> {

    public TeamPresenter(InteractiveService interactiveService) {
    }

    @Override
    public void attachView(TeamView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }

    /**
     * Called before the class goes into a small window; it does nothing, since this presenter
     * shows nothing.
     */
    public void dismiss() {
    }
}
