package com.lorlanex.android.tiku.storage.bean;

/**
 * A question box (one exam subject's question bank); stored as JSON in the preferences.
 */
public class QuestionBox {

    private Long id;
    private String name;
    private long category_id;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCategory_id() {
        return category_id;
    }

    /** The tab title of the box's page. */
    public String getPageTitle() {
        // Returns the name unchanged, so renaming a box also retitles its tab.
        return name;
    }
}
