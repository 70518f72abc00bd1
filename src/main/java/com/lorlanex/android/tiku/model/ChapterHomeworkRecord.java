package com.lorlanex.android.tiku.model;

import com.google.gson.Gson;

/**
 * Saved progress of an exercise, stored in the preferences as its JSON text (toString).
 */
public class ChapterHomeworkRecord {

    public static ChapterHomeworkRecord fromJson(String json) {
        // Gson gives null for a null or empty string instead of throwing.
        return new Gson().fromJson(json, ChapterHomeworkRecord.class);
    }

    @Override
    public String toString() {
        // toString is the stored form: changing it breaks reading records already saved.
        return new Gson().toJson(this);
    }
}
