/*
 * Holds one course schedule as gson builds it from the list and detail answers of the schedule
 * server, so the field names must match the JSON keys. freeStudyFlag and stageGroups have getters
 * only and get their values from parsing; stages has only a setter.
 */
package com.velrono.data.courseschedule.entity;

import java.util.List;

/**
 * One course schedule of a goods: either stage groups holding stages, or plain stages, each holding lessons.
 */
public class CourseScheduleInfo {

    private int scheduleId;
    private String alias;
    private String name;
    private int categoryId;
    private String categoryName;
    private int displayState;
    private int freeStudyFlag;
    /**
     * A list whose key is missing from the answer stays null, because gson leaves a field it finds
     * no key for at its default.
     */
    private List<StageGroupInfo> stageGroups;
    private List<StageDetailInfo> stages;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getAlias() {
        return alias;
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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getDisplayState() {
        return displayState;
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    /**
     * No setter exists, so this value comes only from the parsed answer.
     */
    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public List<StageGroupInfo> getStageGroups() {
        return stageGroups;
    }

    public void setStages(List<StageDetailInfo> stages) {
        this.stages = stages;
    }
}
