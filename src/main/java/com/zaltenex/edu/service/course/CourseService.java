package com.zaltenex.edu.service.course;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.service.growth.event.OnCourseInfoEvent;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

/**
 * The course of the class: who is who in it, whether it is on and its pages, from the launcher
 * and the room. It keeps and reports the course the room tells (OnCourseInfoEvent).
 */
public class CourseService {
    private final EduLauncher launcher;
    private final SuiteService suiteService;
    /**
     * 0 until the room reports a course through onCourseInfo.
     */
    private long roomCourseId;

    public CourseService(EduLauncher launcher, SuiteService suiteService) {
        this.launcher = launcher;
        this.suiteService = suiteService;
        suiteService.addListener(new SuiteListenerImpl() {
            @Override
            public void onCourseInfo(long courseId) {
                // Stored before posting, so a subscriber that calls getCourseId() already sees the
                // room's course when the launcher has none.
                roomCourseId = courseId;
                OnCourseInfoEvent.CourseInfo courseInfo = new OnCourseInfoEvent.CourseInfo();
                courseInfo.courseId = courseId;
                EventBus.getDefault().post(new OnCourseInfoEvent(courseInfo));
            }
        });
    }

    public long getUserId() {
        return launcher.getAppUid();
    }

    public long getTeacherId() {
        return suiteService.getTeacherUid();
    }

    /**
     * The teacher's partner in the room (0 without one).
     */
    public long getBuddyId() {
        return suiteService.getBuddyUid();
    }

    public boolean isClassStarted() {
        return suiteService.isClassStarted();
    }

    /**
     * The class is in session: the same as isClassStarted here.
     */
    public boolean isInClass() {
        return suiteService.isClassStarted();
    }

    /**
     * The page the teacher shows in the course app.
     */
    public String getTeacherPage() {
        return suiteService.getTeacherPage();
    }

    /**
     * The page shown before the class.
     */
    public String getDefaultPage() {
        return suiteService.getDefaultPage();
    }

    /**
     * The launcher's course when it has one, else the one the room told.
     */
    public long getCourseId() {
        // A non-zero launcher course wins. With launcher 0 and room 42 this gives 42; with
        // launcher 0 and no report from the room yet it gives 0.
        return launcher.getCourseId() != 0 ? launcher.getCourseId() : roomCourseId;
    }

    public long getLessonId() {
        return launcher.getLessonId();
    }
}
