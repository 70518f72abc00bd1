package com.zaltenex.edu.module.goods.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.interactive.InteractiveService;

/**
 * The class goods' presenter, made with the interaction and course services and the launcher.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class GoodsPresenter implements IPresenter<GoodsView> {

    /**
     * Nothing passed in is stored. Attach, detach and destroy do nothing, so they may come in any
     * order.
     */
    public GoodsPresenter(InteractiveService interactiveService, CourseService courseService,
            EduLauncher launcher) {
    }

    @Override
    public void attachView(GoodsView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
