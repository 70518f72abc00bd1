package com.lorlanex.android.tiku.storage.bean;

/**
 * When the user last chose an exam: one row per exam (second category id).
 */
public class SelectExamRecord {

    /**
     * categoryId is the primary key, so a second row for the same exam cannot exist.
     */
    private Long categoryId;
    private long selectTime;

    public SelectExamRecord() {
    }

    public SelectExamRecord(long categoryId, long selectTime) {
        this.categoryId = categoryId;
        this.selectTime = selectTime;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public long getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }
}
