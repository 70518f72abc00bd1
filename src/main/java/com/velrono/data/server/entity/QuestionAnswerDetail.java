/*
 * One user's stored answer to a question topic. It holds server fields in snake_case plus
 * client-side `answerStr` and `answers`, and `transformUserAnswer` converts it into a
 * `HomeworkAnswer`.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswerDetail implements Serializable {

    public long id;
    public long question_id;
    public long topic_id;
    public String answer_num;
    public String last_answer;
    public int right_num;

    @Expose
    public String answerStr;    // 字母表示的答案多选之间用','分开

    @Expose
    public List<String> answers;


    // 转成HomeworkAnswer
    public HomeworkAnswer transformUserAnswer() {


        HomeworkAnswer answer = new HomeworkAnswer();
        // The list reference is shared, not copied, so later edits to either object's list show in
        // both. `answerStr` is not carried over.
        answer.answer = answers;
        answer.questionId = question_id;
        answer.topicId = topic_id;

        return answer;
    }


}
