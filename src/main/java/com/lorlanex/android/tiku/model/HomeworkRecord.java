package com.lorlanex.android.tiku.model;

import com.google.gson.Gson;

/**
 * Saved progress of an exercise, stored in the preferences as its JSON text (toString).
 */
public class HomeworkRecord {

    public static HomeworkRecord fromJson(String json) {
        return new Gson().fromJson(json, HomeworkRecord.class);
    }

    @Override
    public String toString() {
        // toString is the stored form; changing it breaks reading saved records.
        return new Gson().toJson(this);
    }
}
