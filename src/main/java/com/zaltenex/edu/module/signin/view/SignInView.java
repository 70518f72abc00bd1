package com.zaltenex.edu.module.signin.view;

import android.content.Context;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The class sign-in's view, made on the classroom and its dialog group.
 */
public class SignInView implements IView<SignInPresenter> {
    private SignInPresenter presenter;

    public SignInView(Context context, GroupManager groupManager) {
    }

    @Override
    public void setPresenter(SignInPresenter presenter) {
        this.presenter = presenter;
        // The view attaches itself, so a presenter must be set before destroy detaches through it.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
