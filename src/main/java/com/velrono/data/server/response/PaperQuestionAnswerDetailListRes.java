/*
 * Holds a paper's answer-detail list, the user answer id in both long and string form, and a
 * chapter review report reached through accessors. Unlike other responses here, it does not extend
 * BaseRes.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.cspro.entity.CSProReviewReportByChapterBean;
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList;

public class PaperQuestionAnswerDetailListRes {

    public PaperQuestionAnswerDetailList data;

    public long userAnswerId;

    public String userAnswerIdStr;

    private CSProReviewReportByChapterBean reportByChapterBean;

    public CSProReviewReportByChapterBean getReportByChapterBean() {
        return reportByChapterBean;
    }

    public void setReportByChapterBean(CSProReviewReportByChapterBean reportByChapterBean) {
        this.reportByChapterBean = reportByChapterBean;
    }

}
