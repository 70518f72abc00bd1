package com.zaltenex.edu.module.assist.view;

import android.content.Context;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.liveclass.SuiteService;

/**
 * The assistant mini program's presenter (it has no view of its own), made with the room, the
 * launcher, the classroom and its dialog group.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class AssistPresenter implements IPresenter<Void> {

    /**
     * None of the four arguments is kept; attachView takes Void because the presenter has no view.
     */
    public AssistPresenter(SuiteService suiteService, EduLauncher launcher, Context context,
            GroupManager groupManager) {
    }

    @Override
    public void attachView(Void view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
