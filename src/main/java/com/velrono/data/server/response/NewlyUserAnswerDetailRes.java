/*
 * Gson-mapped response for answer analysis: data is a list of per-question records, and each
 * record holds a list of answer-detail entries. @SerializedName ties the snake_case JSON keys to
 * camelCase fields. Both nested classes have only getters and setters, except for two conversion
 * methods on AnswerDetailBean. transform builds a QuestionAnswerDetail and transformUserAnswer
 * builds a HomeworkAnswer. Neither reads the enclosing DataBean, so an entry can be converted on
 * its own.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.QuestionAnswerDetail;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 取得答案解析信息
 */

public class NewlyUserAnswerDetailRes extends BaseRes {

    /**
     * Gson leaves data null when the key is absent, so callers iterating it need a null check.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record per question; the homework id arrives both as the long user_homework_id and as
     * the string user_homework_id_str, and both are kept as sent.
     */
    public static class DataBean {
        @SerializedName("id")
        private long id;
        @SerializedName("is_right")
        private int isRight;
        @SerializedName("question_id")
        private long questionId;
        @SerializedName("score")
        private double score;
        @SerializedName("state")
        private int state;
        @SerializedName("tuid")
        private int tuid;
        @SerializedName("uid")
        private long uid;
        @SerializedName("user_homework_id")
        private long userHomeworkId;
        @SerializedName("user_homework_id_str")
        private String userHomeworkIdStr;
        /**
         * Each DataBean carries its own list of AnswerDetailBean entries; like data, it stays null
         * if the key is missing.
         */
        @SerializedName("answer_detail")
        private List<AnswerDetailBean> answerDetail;

        public List<AnswerDetailBean> getAnswerDetail() {
            return answerDetail;
        }

        public long getId() {
            return id;
        }

        public int getIsRight() {
            return isRight;
        }

        public long getQuestionId() {
            return questionId;
        }

        public double getScore() {
            return score;
        }

        public int getState() {
            return state;
        }

        public int getTuid() {
            return tuid;
        }

        public long getUid() {
            return uid;
        }

        public long getUserHomeworkId() {
            return userHomeworkId;
        }

        public String getUserHomeworkIdStr() {
            return userHomeworkIdStr;
        }

        public void setAnswerDetail(List<AnswerDetailBean> answerDetail) {
            this.answerDetail = answerDetail;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTuid(int tuid) {
            this.tuid = tuid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUserHomeworkId(long userHomeworkId) {
            this.userHomeworkId = userHomeworkId;
        }

        public void setUserHomeworkIdStr(String userHomeworkIdStr) {
            this.userHomeworkIdStr = userHomeworkIdStr;
        }

        /**
         * Per-answer entry with the same id, correctness, score, question, user and homework keys
         * as DataBean, plus sum_id, topic_id and the answer both as a list and as one string.
         */
        public static class AnswerDetailBean {

            @SerializedName("id")
            private long id;
            @SerializedName("is_right")
            private int isRight;
            @SerializedName("question_id")
            private long questionId;
            @SerializedName("score")
            private double score;
            @SerializedName("sum_id")
            private long sumId;
            @SerializedName("topic_id")
            private long topicId;
            @SerializedName("tuid")
            private int tuid;
            @SerializedName("uid")
            private long uid;
            @SerializedName("user_homework_id")
            private long userHomeworkId;
            /**
             * answer is a list of strings while answer_str is a single string; the two are mapped
             * independently and nothing here keeps them consistent.
             */
            @SerializedName("answer")
            private List<String> answer;
            @SerializedName("answer_str")
            private String answerStr;

            public List<String> getAnswer() {
                return answer;
            }

            public String getAnswerStr() {
                return answerStr;
            }

            public long getId() {
                return id;
            }

            public int getIsRight() {
                return isRight;
            }

            public long getQuestionId() {
                return questionId;
            }

            public double getScore() {
                return score;
            }

            public long getSumId() {
                return sumId;
            }

            public long getTopicId() {
                return topicId;
            }

            public int getTuid() {
                return tuid;
            }

            public long getUid() {
                return uid;
            }

            public long getUserHomeworkId() {
                return userHomeworkId;
            }

            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public void setAnswerStr(String answerStr) {
                this.answerStr = answerStr;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public void setQuestionId(long questionId) {
                this.questionId = questionId;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setSumId(long sumId) {
                this.sumId = sumId;
            }

            public void setTopicId(long topicId) {
                this.topicId = topicId;
            }

            public void setTuid(int tuid) {
                this.tuid = tuid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public void setUserHomeworkId(long userHomeworkId) {
                this.userHomeworkId = userHomeworkId;
            }

            /**
             * Fills only five fields of a new QuestionAnswerDetail; any other field keeps its
             * default.
             */
            public QuestionAnswerDetail transform() {
                QuestionAnswerDetail detail = new QuestionAnswerDetail();
                // The list reference is assigned, not copied, so later changes to the list show
                // through both objects.
                detail.answers = this.answer;
                detail.answerStr = this.answerStr;
                // detail.id takes userHomeworkId, not this entry's own id: an entry with id 7 and
                // user_homework_id 88 yields detail.id 88.
                detail.id = this.userHomeworkId;
                detail.topic_id = this.topicId;
                detail.question_id = this.questionId;
                return detail;
            }

            /**
             * Carries only answer, questionId and topicId into a new HomeworkAnswer; score,
             * isRight and the other ids are not transferred.
             */
            public HomeworkAnswer transformUserAnswer() {
                HomeworkAnswer answer = new HomeworkAnswer();
                // this is required because the local variable answer shadows the field; the list
                // is shared by reference as in transform.
                answer.answer = this.answer;
                answer.questionId = this.questionId;
                answer.topicId = this.topicId;
                return answer;
            }

        }
    }
}
