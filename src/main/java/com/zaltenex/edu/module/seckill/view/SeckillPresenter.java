package com.zaltenex.edu.module.seckill.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.interactive.InteractiveService;

/**
 * The flash sale's presenter, made with the interaction service and the launcher.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class SeckillPresenter implements IPresenter<SeckillView> {

    /**
     * Neither argument is stored, and every lifecycle call here does nothing.
     */
    public SeckillPresenter(InteractiveService interactiveService, EduLauncher launcher) {
    }

    @Override
    public void attachView(SeckillView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
