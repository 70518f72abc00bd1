package com.lorlanex.android.tiku.dataconverter;

import com.lorlanex.android.tiku.model.Question;

/**
 * Prepares a question from the server for display: letters its options and writes each topic's
 * right answer in those letters.
 */
public class ExerciseDataConverter {

    public static void convert(Question question) {
        if (question.topic_list == null) {
            return;
        }
        for (Question.Topic topic : question.topic_list) {
            if (topic.option_list == null) {
                continue;
            }
            for (int i = 0; i < topic.option_list.size(); i++) {
                // Letters follow list position: the first option is A, the third C.
                topic.option_list.get(i).seq = String.valueOf((char) ('A' + i));
            }
            StringBuilder answer = new StringBuilder();
            if (topic.answer_option != null) {
                for (int index : topic.answer_option) {
                    // Indexes are zero-based, matching the option letters: [0, 2] gives "AC".
                    answer.append((char) ('A' + index));
                }
            }
            // No answer_option leaves an empty string; a topic without options is skipped and
            // keeps answerText unset.
            topic.answerText = answer.toString();
        }
    }
}
