package com.zaltenex.edu.module.title.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The landscape title's presenter, made with the course service, the notice, signal, assistant and
 * courseware components and the launcher.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class TitlePresenter implements IPresenter<TitleView> {

    public TitlePresenter(CourseService courseService, NoticeComponent noticeComponent,
            SignalComponent signalComponent, AssistantComponent assistantComponent,
            CoursewareComponent coursewareComponent, EduLauncher launcher) {
    }

    @Override
    public void attachView(TitleView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
