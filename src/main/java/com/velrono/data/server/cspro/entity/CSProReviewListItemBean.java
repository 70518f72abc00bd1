/*
 * Read-only record of one review-list entry: its resource, the object it covers, question ids,
 * path, last study time, mastery text, a revise flag and a nested live-class record. It has
 * getters only, with no setters or logic.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

/**
 * An entry of the review list; length is the estimated study time.
 */
public class CSProReviewListItemBean {
    private long resourceId;
    private int resourceType;
    private long objId;
    private int objType;
    private String objName;
    /**
     * May be null; getQuestionList returns this stored reference, so any caller that changes the
     * list changes it for all readers.
     */
    private List<Long> questionList;
    private long pathId;
    private long lastStudyTime;
    private String masteryRateStr;
    private boolean revise;
    private long length;
    /**
     * Left null by Java when never assigned, so callers should check it before reading live-class
     * details.
     */
    private CSProResourceLiveInfo resourceLive;

    public long getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getObjId() {
        return objId;
    }

    public int getObjType() {
        return objType;
    }

    public String getObjName() {
        return objName;
    }

    public List<Long> getQuestionList() {
        return questionList;
    }

    public long getPathId() {
        return pathId;
    }

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public String getMasteryRateStr() {
        return masteryRateStr;
    }

    public boolean isRevise() {
        return revise;
    }

    public long getLength() {
        return length;
    }

    public CSProResourceLiveInfo getResourceLive() {
        return resourceLive;
    }
}
