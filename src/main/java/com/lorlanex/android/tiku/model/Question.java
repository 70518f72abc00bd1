package com.lorlanex.android.tiku.model;

import java.util.List;

/**
 * A question of the question bank: one or more topics, each with its options, right answer and
 * analysis.
 */
public class Question {

    public long id;
    public String title;
    /**
     * May be null; ExerciseDataConverter and QuestionFragment then skip the topics.
     */
    public List<Topic> topic_list;

    public static class Topic {
        public long id;
        public int qtype;
        public String content;
        /**
         * Order matters: an option's letter comes from its position.
         */
        public List<Option> option_list;
        /** Indexes of the right options. */
        public List<Integer> answer_option;
        public String analysis;
        /** The right answer as the user reads it ("AC"), worked out by ExerciseDataConverter. */
        public String answerText;
    }

    public static class Option {
        public String value;
        /** The option's letter, given by ExerciseDataConverter. */
        public String seq;
    }
}
