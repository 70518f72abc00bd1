/*
 * Describes one lesson of a stage as parsed from the schedule detail answer: what it links to, its
 * length, its free flag, its ids, one audio URL, three video URLs and, for live lessons, a start
 * and end time. id, sortNum, relationId and audioUrl have setters but no getters. sdUrl, mdUrl and
 * liveDetail have getters but no setters, so those three are filled only by parsing.
 */
package com.velrono.data.courseschedule.entity;

/**
 * A lesson of a stage. relationType is "video_ware", "live_lesson" or "test_paper"; durations are in seconds.
 */
public class ScheduleLesson {

    private int id;
    private int sortNum;
    private String name;
    private String relationType;
    private int relationId;
    private int duration;
    private int freeStudyFlag;
    private int hqLessonId;
    private int hqProductId;
    private String audioUrl;
    private String hdUrl;
    private String mdUrl;
    private String sdUrl;
    /**
     * Stays null when the answer has no liveDetail key, so callers check it before reading the
     * times.
     */
    private LiveDetail liveDetail;

    public void setId(int id) {
        this.id = id;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public int getHqLessonId() {
        return hqLessonId;
    }

    public void setHqLessonId(int hqLessonId) {
        this.hqLessonId = hqLessonId;
    }

    public int getHqProductId() {
        return hqProductId;
    }

    public void setHqProductId(int hqProductId) {
        this.hqProductId = hqProductId;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public String getMdUrl() {
        return mdUrl;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public LiveDetail getLiveDetail() {
        return liveDetail;
    }

    /**
     * Start and end of a live lesson, in milliseconds.
     */
    public static class LiveDetail {
        /**
         * LiveDetail has no setters, so only gson fills these; one built in code keeps both at 0.
         */
        private long startTime;
        private long endTime;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
