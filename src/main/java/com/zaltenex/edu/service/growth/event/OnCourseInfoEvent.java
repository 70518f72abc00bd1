package com.zaltenex.edu.service.growth.event;

/**
 * The course of the class, as the course service reports it.
 */
public class OnCourseInfoEvent {
    public static class CourseInfo {
        /**
         * Mutable. CourseService fills it before posting, and all subscribers share the same
         * instance.
         */
        public long courseId;
    }

    private final CourseInfo courseInfo;

    public OnCourseInfoEvent(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }
}
