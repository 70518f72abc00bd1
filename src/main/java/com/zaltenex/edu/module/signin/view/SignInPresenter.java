package com.zaltenex.edu.module.signin.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.interactive.InteractiveService;

/**
 * The class sign-in's presenter, made with the interaction service and the user's name.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class SignInPresenter implements IPresenter<SignInView> {

    /**
     * Neither the service nor the name is stored; the lifecycle calls do nothing, in any order.
     */
    public SignInPresenter(InteractiveService interactiveService, String appUsername) {
    }

    @Override
    public void attachView(SignInView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
