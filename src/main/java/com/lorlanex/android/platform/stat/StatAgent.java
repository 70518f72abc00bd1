package com.lorlanex.android.platform.stat;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

/**
 * Click and page events of the app; the analytics SDK is a stand-in, so they are only logged.
 */
public class StatAgent {

    public static void onEvent(Context context, String event) {
        YLog.info("StatAgent", event);
    }

    public static void onDemoCourse(Context context, int productId, String productName, int categoryId,
                                    String label, int lessonId, String lessonName, int secondCategoryId,
                                    String secondLabel) {
        YLog.info("StatAgent", "demo lesson " + lessonId);
    }
}
