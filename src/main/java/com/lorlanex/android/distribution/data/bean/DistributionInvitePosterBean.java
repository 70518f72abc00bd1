/*
 * Holds what a course's promotion poster shows: the identity, category and fee text fixed by the
 * constructor, plus the lesson count and cover set afterwards. It is Serializable so it can travel
 * as an intent extra to the poster screen, which requires every field to stay serializable.
 */
package com.lorlanex.android.distribution.data.bean;

import java.io.Serializable;

/**
 * What the promotion poster of a course shows.
 */
public class DistributionInvitePosterBean implements Serializable {

    public final String belongPage;
    public final int goodsId;
    public final String goodsName;
    public final int secondCategory;
    public final String secondCategoryName;
    public final String promoteFee;
    public final String salesPhrase;
    /**
     * Set only through setLessonCount after construction, and 0 until then; courseCover is
     * likewise null until set.
     */
    private int lessonCount;
    private String courseCover;

    public DistributionInvitePosterBean(String belongPage, int goodsId, String goodsName, int secondCategory,
                                        String secondCategoryName, String promoteFee, String salesPhrase) {
        this.belongPage = belongPage;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.secondCategory = secondCategory;
        this.secondCategoryName = secondCategoryName;
        this.promoteFee = promoteFee;
        this.salesPhrase = salesPhrase;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }
}
