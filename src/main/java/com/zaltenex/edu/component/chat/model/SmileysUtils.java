package com.zaltenex.edu.component.chat.model;

import android.content.Context;

/**
 * Turns smiley codes in chat text into pictures. This build has no smiley pictures, so the text
 * stays as written.
 */
public class SmileysUtils {
    private static final SmileysUtils INSTANCE = new SmileysUtils();

    public static SmileysUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The context is not used; the same string comes back, and null stays null.
     */
    public CharSequence getSmiledText(Context context, String text) {
        return text;
    }
}
