package com.velrono.data.courseschedule.entity;

import java.util.List;

/**
 * isGroup 0 means the stages are shown without a group header.
 */
public class StageGroupInfo {

    /**
     * No setters: only Gson fills these, so an instance built in code stays empty.
     */
    private String name;
    private int isGroup;
    private List<StageDetailInfo> stages;

    public String getName() {
        return name;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public List<StageDetailInfo> getStages() {
        return stages;
    }
}
