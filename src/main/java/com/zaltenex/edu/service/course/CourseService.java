package com.zaltenex.edu.service.course;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.liveclass.SuiteService;

/**
 * The course of the class: who is who in it, whether it is on and its pages, from the launcher
 * and the room.
 */
public class CourseService {
    private final EduLauncher launcher;
    private final SuiteService suiteService;

    public CourseService(EduLauncher launcher, SuiteService suiteService) {
        this.launcher = launcher;
        this.suiteService = suiteService;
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

    public long getCourseId() {
        return launcher.getCourseId();
    }

    public long getLessonId() {
        return launcher.getLessonId();
    }
}
