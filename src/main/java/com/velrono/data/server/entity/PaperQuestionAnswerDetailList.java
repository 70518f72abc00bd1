/*
 * Container for the result of an answered paper. It holds two string-keyed maps, one of
 * per-question answer statistics and one of per-question user answer details, plus summary,
 * feedback, chapter and mastery lists and the wrong-question list. Most nested types are plain
 * holders whose snake_case field names serve directly as the JSON keys. Only `PaperExplainVo` has
 * logic: `geStudyPlanDetail` repackages the paper's live explanation resource as a study-plan
 * detail, so code that handles study-plan items can consume it.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.cspro.entity.CSProAnswerSummary;
import com.velrono.data.server.cspro.entity.CSProAssisitKetFeedback;
import com.velrono.data.server.cspro.entity.CSProChapterKnowledge;
import com.velrono.data.server.cspro.entity.CSProMasteryChangeInfo;
import com.velrono.data.server.cspro.entity.CSProResourceLiveInfo;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaperQuestionAnswerDetailList {


    /**
     * Keyed by string. A lookup with a key the payload lacks returns null, so readers must handle
     * a missing entry.
     */
    public HashMap<String, UserQuestionAnswerStatistics> qstatic;
    public HashMap<String, PaperAnswerDetail> userAnswerDetailList;
    public AnswerInfo answerInfo;
    public PaperExplainVo paperExplainVo;
    public CSProAssisitKetFeedback feedback;
    public List<CSProChapterKnowledge> chapters;
    public List<CSProMasteryChangeInfo> masteryChangeInfos;

    public CSProAnswerSummary answerSummary;

    public List<WrongQuestion> wrongQuestionList;//错题解析的K值

    public static class PaperAnswerDetail {
        public String del_flag;
        public long id;
        public long uid;
        public long tuid;
        public long paper_id;
        public long question_id;
        public long user_answer_id;
        public float score;
        /**
         * `is_right` is an int while `is_do` is a boolean, so compare `is_right` against a number,
         * not `true`.
         */
        public int is_right;
        public int state;
        public boolean is_do;
        public boolean is_new_record;
        /**
         * Starts as an empty list, so a newly constructed detail never holds a null list unless a
         * payload or caller sets one.
         */
        public ArrayList<AnswerDetail> answer_detail = new ArrayList<>();
    }

    public static class UserQuestionAnswerStatistics {
        public int answer_amount;
        public String wrong_answer_percent;
        public String right_answer_percent;
        public String del_flag;
        public boolean is_new_record;
    }

    public static class AnswerInfo {
        public int beat_rate;
        public int usetime;
        public int need_consolidation;
        public String submitTime;
        public String report_text;
    }

    /**
     * 试卷讲解
     */
    public static class PaperExplainVo {

        /**
         * The explanation can carry either a live resource or a video resource. Only
         * `resourceLive` is used when converting to a study-plan detail.
         */
        private long paperResourceId;
        private int paperResourceType;
        private CSProResourceLiveInfo resourceLive;
        private ResourceVideo resourceVideo;

        public long getPaperResourceId() {
            return paperResourceId;
        }

        public void setPaperResourceId(long paperResourceId) {
            this.paperResourceId = paperResourceId;
        }

        public int getPaperResourceType() {
            return paperResourceType;
        }

        public void setPaperResourceType(int paperResourceType) {
            this.paperResourceType = paperResourceType;
        }

        public CSProResourceLiveInfo getResourceLive() {
            return resourceLive;
        }

        public void setResourceLive(CSProResourceLiveInfo resourceLive) {
            this.resourceLive = resourceLive;
        }

        public ResourceVideo getResourceVideo() {
            return resourceVideo;
        }

        public void setResourceVideo(ResourceVideo resourceVideo) {
            this.resourceVideo = resourceVideo;
        }

        /**
         * 拼接为兼容学习计划的格式
         */
        public CSProStudyPlanDetailRes.StudyPlanDetail geStudyPlanDetail() {
            // A new `StudyPlanDetail` is built on every call. It receives only `resourceLive`:
            // `paperResourceId`, `paperResourceType` and `resourceVideo` are not copied, so a
            // paper whose explanation is a video yields a detail whose live resource is null, or
            // whatever `resourceLive` holds.
            CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail =
                    new CSProStudyPlanDetailRes.StudyPlanDetail();
            studyPlanDetail.setResourceLive(this.resourceLive);
            //强制设置为直播类型
            studyPlanDetail.setResourceType(8);
            return studyPlanDetail;
        }

        public static class ResourceVideo {

            private long id;
            private String name;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }


    /**
     * Pairs a question id with the name of its knowledge point, one entry per wrong question.
     */
    public static class WrongQuestion {
        private String knowledgeName;
        private long questionId;

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }
    }


}
