/*
 * Holds the current lesson's identifiers, read once from the launcher service in onInit, plus a
 * visibility flag set from outside. While initialised, it is registered on the default EventBus,
 * where a course-info event fills in the course id if the launcher gave zero.
 */
package com.zaltenex.edu.component.teacherinfo;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.service.growth.event.OnCourseInfoEvent;

import de.greenrobot.event.EventBus;

public class TeacherInfoComponent extends BaseComponent {
    private static final String TAG = "TeacherInfoComponent";

    private String lessonId;//本节课程Id
    private String sessionId;
    private int classType;
    private long courseId;//课程id
    private boolean visible = true;

    private final static String LESSON_BY_GREEN_LIVE_URL =
            "https://lessons.example/mobile/v2/lessons/lessonByGreenLiveLessonId";

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    protected void onInit() {
        EduLauncher launcher = (EduLauncher) getService(ServiceType.Launcher);
        lessonId = String.valueOf(launcher.getLessonId());
        sessionId = launcher.getSessionId();
        classType = launcher.getClassType();
        courseId = launcher.getCourseId();
        // Registration makes EventBus deliver OnCourseInfoEvent to onEventMainThread on the main
        // thread. onUninit must unregister it to stop delivery.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        EventBus.getDefault().unregister(this);
    }

    public long getCourseId() {
        return courseId;
    }

    public boolean getVisible() {
        return visible;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.TeacherInfo;
    }

    public void onEventMainThread(OnCourseInfoEvent event) {
        // A non-zero id from the launcher wins. Only a zero id is replaced, so a later event never
        // overwrites an id that is already set.
        if (courseId == 0) {
            courseId = event.getCourseInfo().courseId;
        }
    }
}
