/*
 * Mutable record of one live class: its ids, three category levels, teacher, title, status,
 * playback ids and a start/end time window. Every getter and setter pairs with one field, and none
 * holds logic or checks, so whatever a setter receives is stored and returned unchanged.
 */
package com.velrono.data.server.cspro.entity;

/**
 * The live class behind a study-plan resource; times are in milliseconds.
 */
public class CSProResourceLiveInfo {
    private int categoryId;
    private int firstCategory;
    private int secondCategory;
    /**
     * The times are long because millisecond timestamps do not fit in an int; nothing here checks
     * that endTime is later than startTime.
     */
    private long startTime;
    private long endTime;
    private int fileResourceId;
    /**
     * Held as free text; no format is checked when it is set.
     */
    private String ip;
    private int liveClsId;
    private int liveLessonId;
    /**
     * Kept as a single String rather than a list; this class does no splitting of it.
     */
    private String playbackResIds;
    private int teacherId;
    private String teacherName;
    private String title;
    /**
     * A plain int with no meaning or range enforced here; any value from a setter is kept.
     */
    private int status;
    /**
     * These three ids are long while the other ids are int, so mixing them with the int ids needs
     * a widening or a narrowing cast.
     */
    private long sid;
    private long topid;
    private long lastLessonId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getFileResourceId() {
        return fileResourceId;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public String getIp() {
        return ip;
    }

    /**
     * String setters accept null and store it, so the matching getters can return null.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getLiveClsId() {
        return liveClsId;
    }

    public void setLiveClsId(int liveClsId) {
        this.liveClsId = liveClsId;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public void setPlaybackResIds(String playbackResIds) {
        this.playbackResIds = playbackResIds;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getTopid() {
        return topid;
    }

    public void setTopid(long topid) {
        this.topid = topid;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }
}
