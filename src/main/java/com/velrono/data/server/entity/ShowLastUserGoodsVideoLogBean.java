/*
 * Flat public record for one video viewing position in a bought goods course: ids for goods,
 * course, teacher, schedule, stage, lesson and resource, with display names, a text `progress` and
 * an integer `videoPosition`. It has no logic.
 */
package com.velrono.data.server.entity;

public class ShowLastUserGoodsVideoLogBean {
    public  int courseId;
    public  boolean isCourseLive;
    public  long buyOrderId;
    public  long teacherId;
    public  int goodsId;
    public  String goodsName;
    public  int category;
    public  int secondCategory;
    public  String teacherImg;
    public  int scheduleId;
    public  String teacherName;
    public  int stageId;
    public  int stageGroupId;
    public  int liveProductId;
    public  String courseName;
    public  int resourceId;
    public int lessonId;
    public  String lessonName;
    public  String progress;
    public  int videoPosition;
}
