package com.zaltenex.ghost.app;

import android.content.Context;

/**
 * Holds the application context for classroom code that has no Context of its own.
 */
public class App {
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context, not ctx itself, so no activity is held.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
