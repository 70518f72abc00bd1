package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.model.Question;

import java.util.List;

/**
 * A question as a paper page shows it: its place among the topics, the user's answers, and whether
 * the right answers show.
 */
public class QuestionWrapper {

    public Question question;
    public long questionId;
    /**
     * The number QuestionFragment prints before the first topic; later topics count up from it.
     */
    public int startTopicIndex;
    public int topicTotalCount;
    public List<Answer> answers;
    public boolean isShowUserAnswerResult;
    private int isShowAnswer;

    public void setIsShowAnswer(int isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }

    public boolean isShowAnswer() {
        // Only the value 1 shows answers; every other int, the default 0 included, hides them.
        return isShowAnswer == 1;
    }

    /** The user's answer to one topic. */
    public static class Answer {
        public long topicId;
        public long questionId;
        public int questionIndex;
        public int qtype;
        public List<String> optionAnswers;
        public String[] blankAnswers;
    }
}
