package com.velrono.data.models;

import android.text.TextUtils;

import java.util.List;

/**
 * A recorded lesson the course player plays: its urls by definition (playUrl is the chosen one),
 * lecture text, homework and where to start (milliseconds).
 */
public class CourseRecordDetailBean {
    public int lessonId;
    public String lessonName;
    public int categoryId;
    public String categoryName;
    public int secondCategoryId;
    public String className;
    public String playUrl;
    public String ultraUrl;
    public String highUrl;
    public String standardUrl;
    public String lectureHtml;
    public List<Long> homeworkIds;
    public long startPosition;
    private int resourceId;

    public int getResourceId() {
        return resourceId;
    }

    /**
     * The chosen url, or else the first of high, standard and ultra definition that is set.
     */
    public String getVideoPath() {
        if (!TextUtils.isEmpty(playUrl)) {
            return playUrl;
        }
        if (!TextUtils.isEmpty(highUrl)) {
            return highUrl;
        }
        // The fallback is ultraUrl without any check, so the result is null or empty when none of
        // the four urls is set.
        return !TextUtils.isEmpty(standardUrl) ? standardUrl : ultraUrl;
    }

    public boolean isVideoAvailable() {
        // False only when all four urls are null or empty.
        return !TextUtils.isEmpty(getVideoPath());
    }
}
