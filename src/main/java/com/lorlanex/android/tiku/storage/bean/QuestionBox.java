package com.lorlanex.android.tiku.storage.bean;

/**
 * A question box (one exam subject's question bank); stored as JSON in the preferences.
 */
public class QuestionBox {

    private Long id;

    public Long getId() {
        return id;
    }
}
