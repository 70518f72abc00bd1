/*
 * Holds one stage of a schedule with its lessons. stageId and alias can be set but not read back
 * here, while name and lessons have both a getter and a setter.
 */
package com.velrono.data.courseschedule.entity;

import java.util.List;

public class StageDetailInfo {

    private int stageId;
    private String alias;
    private String name;
    private List<ScheduleLesson> lessons;

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ScheduleLesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<ScheduleLesson> lessons) {
        this.lessons = lessons;
    }
}
