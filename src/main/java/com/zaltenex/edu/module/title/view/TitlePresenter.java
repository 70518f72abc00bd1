package com.zaltenex.edu.module.title.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.courseware.message.OnCoursewareDownloadVisibleChangedEvent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The landscape title's presenter, made with the course service, the notice, signal, assistant and
 * courseware components and the launcher. It shows the courseware download while the
 * courseware component allows it, and shows and hides with the action bar.
 * EduActivity creates and destroys it.
 */
public class TitlePresenter extends EventPresenter implements IPresenter<TitleView> {
    private CoursewareComponent coursewareComponent;
    private TitleView view;

    public TitlePresenter(CourseService courseService, NoticeComponent noticeComponent,
            SignalComponent signalComponent, AssistantComponent assistantComponent,
            CoursewareComponent coursewareComponent, EduLauncher launcher) {
        this.coursewareComponent = coursewareComponent;
    }

    @Override
    public void attachView(TitleView view) {
        this.view = view;
        // Read on attach to catch up with changes posted while no view was attached.
        view.setDownloadVisible(coursewareComponent.isDownloadVisible());
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * EventPresenter registers from construction, so events can come before a view attaches or
     * after it detaches. The null check drops them.
     */
    public void onEventMainThread(OnCoursewareDownloadVisibleChangedEvent event) {
        if (view != null) {
            view.setDownloadVisible(event.visible);
        }
    }

    /**
     * With no view the action bar state is dropped; the next view starts as its fragment was
     * added.
     */
    public void onEventMainThread(OnActionBarVisibleChangeEvent event) {
        if (view != null) {
            view.setShown(event.visible);
        }
    }
}
