/*
 * Gson-mapped model of a homework: the top-level fields describe the homework and its question,
 * and `topicList` holds `Topic` items, each carrying its own `optionList` of `Option` choices.
 * Server JSON keys in snake_case are bound to camelCase fields through `@SerializedName`. Fields
 * marked `@Expose` mostly hold client-side results, such as parsed HTML elements, the user's
 * answer and content proxies, which sit beside the server data. Every class here implements
 * `Serializable`, so a whole homework graph can be passed as one object.
 */
package com.velrono.data.server.entity;

import com.app.utils.htmlparser.HtmlElement;
import com.velrono.data.server.cspro.ICSProContentProxy;
import com.velrono.data.server.gson.DoubleSkipAnnotation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Homework implements Serializable {

    /**
     * Integer codes 0 to 6 for question kinds. Nothing in this class compares a field against
     * them.
     */
    public static final int TYPE_SINGLE_CHOICE = 0;
    public static final int TYPE_MULTI_CHOICE = 1;
    public static final int TYPE_COMPLEX_CHOICE = 2;
    public static final int TYPE_JUDE_ANSWER = 3;
    public static final int TYPE_FILL_ANSWER = 4;
    public static final int TYPE_SHORT_ANSWER = 5;  // 简答
    public static final int TYPE_CASE_ANSWER = 6;   // 案例分析

    public long id;
    public String content;
    /**
     * The JSON key `qtype` is bound to `qType`. `Topic` below declares its own lower-case `qtype`
     * field, which needs no annotation.
     */
    @SerializedName("qtype")
    public int qType;
    @SerializedName("is_multi")
    public int isMulti;
    public int qlevel;
    @DoubleSkipAnnotation
    @Expose
    public HomeworkVideo video;
    public String mp3;

    @Expose
    public long userHomeworkId;

    /**
     * 作业id Long型无法完整存储id值
     */
    @Expose
    public String userHomeworkIdStr;


    @Expose
    public List<HtmlElement> contentHtmlElements;


    public static class HomeworkVideo implements Serializable {
        @SerializedName("res_id")
        public int resId;
        public String name;
        public String url;
    }

    @SerializedName("create_by")
    public long createBy;

    @SerializedName("create_date")
    public long createDate;

    @SerializedName("first_category")
    public long firstCategory;

    @SerializedName("second_category")
    public long secondCategory;

    @SerializedName("category_id")
    public long categoryId;

    public String title;
    public double score;
    @SerializedName("sch_id")
    public long schoolId;
    @SerializedName("limit_time")
    public int limitTime; // 秒
    public String seq;
    public int state;
    @SerializedName("update_by")
    public long updateBy;
    @SerializedName("update_date")
    public long updateDate;

    @SerializedName("topic_list")
    public List<Topic> topicList;
    public List<QuestionKnowledge> knowledges;


    /**
     * Delegates to `Object.toString`, so the result is the class name and hash code, not any field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }


    /**
     * One question inside a homework. The server fields are filled from JSON, and the user's
     * answer, the answer detail and the parsed HTML are attached next to them.
     */
    public static class Topic implements Serializable {
        public long id;
        public String seq;
        @SerializedName("q_id")
        public long qId;
        public String content;
        public int qtype;
        // 是否显示分析
        public boolean isShowAnalyze = false;
        @SerializedName("text_analyze")
        public String textAnalyze;
        @SerializedName("answer_option")
        public String answerOption;
        @SerializedName("answer_text")
        public String answerText;
        @SerializedName("answer_pic")
        public String answerPic;
        @SerializedName("answer_mp3")
        public String answerMp3;
        @SerializedName("analysis_text")
        public String analysisText;
        @SerializedName("analysis_pic")
        public String analysisPic;
        public double score;
        // 内容解析后的html标签结果
        @Expose
        public List<HtmlElement> contentHtmlElements;
        public long createDate;
        public long createBy;
        public long updateDate;
        public long updateBy;
        public long startTime;
        public long endTime;
        public QuestionStatistics al_question_statistics;
        @SerializedName("option_list")
        public List<Homework.Option> optionList;

        @Expose
        public QuestionAnswerDetail questionAnswerDetail;

        @Expose
        public List<HtmlElement> analysisHtmlElements;

        // 用户答案
        @Expose
        public HomeworkAnswer userAnswer;

        @Expose
        public AnswerDetail answerDetail;

        /**
         * Read from `permutation_index` but kept private. Callers go through the getter and setter
         * below.
         */
        @SerializedName("permutation_index")
        private int permutationIndex;

        @Expose(serialize = false, deserialize = false)
        public ICSProContentProxy contentProxy;

        @Expose(serialize = false, deserialize = false)
        public ICSProContentProxy analysisContentProxy;


        @Expose
        public long dbId;//数据库自增id

        @Expose
        public List<String> knowledge_names;

        public int getPermutationIndex() {
            return permutationIndex;
        }

        public void setPermutationIndex(int permutationIndex) {
            this.permutationIndex = permutationIndex;
        }


    }

    /**
     * One answer choice of a `Topic`. `scoreProp` is read from `score_prop`, and the parsed HTML
     * and picture list sit alongside the raw `content`.
     */
    public static class Option implements Serializable {
        public long id;
        public String seq;
        @SerializedName("t_id")
        public long tid;
        public String content;
        @SerializedName("score_prop")
        public double scoreProp;

        @Expose
        public List<HtmlElement> contentHtmlElements;

        @Expose
        public List<String> pic;


        @Expose(serialize = false, deserialize = false)
        public ICSProContentProxy contentProxy;

    }


    // 题目选项人数占比
    public static class QuestionStatistics implements Serializable {
        public int totalCount;
        public float rightRate;
        public String option;
    }

    public static class QuestionMp3 implements Serializable {
        public String url;
        public String name;
        public long size;
    }

}
