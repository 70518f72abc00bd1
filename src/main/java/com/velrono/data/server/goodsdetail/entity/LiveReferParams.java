/*
 * Holds the lesson and class ids and names of a live lesson, set once by the constructor and read
 * through getters only. KjApiImpl.putReferParams copies each non-null value into a refer_* request
 * parameter, so any field may be passed as null to leave that parameter out.
 */
package com.velrono.data.server.goodsdetail.entity;

import java.io.Serializable;

/**
 * The live lesson and class a purchase was started from, sent along with the order.
 */
public class LiveReferParams implements Serializable {

    private String lessonId;
    private String lessonName;
    private String classId;
    private String className;

    public LiveReferParams(String lessonId, String lessonName, String classId, String className) {
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.classId = classId;
        this.className = className;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
