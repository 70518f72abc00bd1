package com.zaltenex.edu.app;

/**
 * App类型
 */
public enum AppType {
    /**
     * 无
     */
    None,
    /**
     * 老师
     */
    Teacher,
    /**
     * 学生
     */
    Student,
    /**
     * 课程
     */
    Course,
    /**
     * 其他
     */
    Other,
    /**
     * 控制台
     */
    Control
}
