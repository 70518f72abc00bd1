package com.lorlanex.android.tiku.storage.sp;

import android.content.Context;

import com.lorlanex.android.tiku.TikuApp;

/**
 * App-wide settings kept apart from the per-user question bank preferences.
 */
public class PrefStore {

    /**
     * A file apart from SpUtils' "QuestionBank" file, so the agreement is kept separately from
     * question bank values.
     */
    public static final String NAME = "tiku_pref";
    /** Set once the user has agreed to the privacy policy; until then no SDK is started. */
    public static final String KEY_PRIVACY_AGREED = "key_privacy_agreed";

    private static final PrefStore instance = new PrefStore();

    public static PrefStore getInstance() {
        return instance;
    }

    /**
     * False until setPrivacyAgreed has run; nothing in this class sets it back.
     */
    public boolean isPrivacyAgreed() {
        return TikuApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /** Stores the user's agreement; TikuApp starts the services on every later start. */
    public void setPrivacyAgreed() {
        // apply() writes to disk in the background, but isPrivacyAgreed sees the new value at
        // once.
        TikuApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_PRIVACY_AGREED, true).apply();
    }
}
