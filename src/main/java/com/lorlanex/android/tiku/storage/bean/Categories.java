package com.lorlanex.android.tiku.storage.bean;

import java.util.List;

/**
 * An exam (a second category) with its subjects, the question boxes.
 */
public class Categories {

    private int id;
    private String name;
    /**
     * There are no setters; nothing in this class assigns these fields.
     */
    private List<QuestionBox> question_box_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<QuestionBox> getQuestionBoxList() {
        return question_box_list;
    }
}
