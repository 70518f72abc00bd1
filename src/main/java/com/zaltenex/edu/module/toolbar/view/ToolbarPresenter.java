package com.zaltenex.edu.module.toolbar.view;

import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The portrait toolbar's presenter, made with the signal component and the course service.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class ToolbarPresenter implements IPresenter<ToolbarView> {

    /**
     * Holds no state; attach, detach and destroy do nothing, so calling them twice or out of order
     * changes nothing.
     */
    public ToolbarPresenter(SignalComponent signalComponent, CourseService courseService) {
    }

    @Override
    public void attachView(ToolbarView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
