/*
 * Reports analytics events by writing one YLog info line, tagged "StatAgent", per call. Each
 * method takes the event's full set of properties, but the log line holds only a short identifying
 * part: the event name, the lesson id, the goods id, the goods id list or the activity type, or
 * the user id.
 */
package com.lorlanex.android.platform.stat;

import android.content.Context;

import java.util.List;

import com.yy.android.educommon.log.YLog;

/**
 * Click and page events of the app; the analytics SDK is a stand-in, so they are only logged.
 */
public class StatAgent {

    public static void onEvent(Context context, String event) {
        YLog.info("StatAgent", event);
    }

    /**
     * Of all these fields, only lessonId reaches the log line.
     */
    public static void onDemoCourse(Context context, int productId, String productName, int categoryId,
                                    String label, int lessonId, String lessonName, int secondCategoryId,
                                    String secondLabel) {
        YLog.info("StatAgent", "demo lesson " + lessonId);
    }

    public static void onConsultCourse(Context context, String belongPage, String belongSeat, int goodsId,
                                       String goodsName, String courseType) {
        YLog.info("StatAgent", "consult course " + goodsId);
    }

    /**
     * Logs goodsId, then goodsIds through List.toString. For example, 12 and [3, 4] give "buy now
     * 12 [3, 4]", and a null list prints "null".
     */
    public static void onBuyNow(Context context, int goodsId, String goodsName, int secondCategory,
                                String categoryName, float price, float salePrice, List<Integer> teacherIds,
                                List<String> teacherNames, String goodsType, boolean limitedOffer,
                                List<Integer> goodsIds, List<String> goodsNames, List<String> goodsCodes,
                                int stockCount, int boughtCount, int limit, String activityRemaining,
                                String courseType) {
        YLog.info("StatAgent", "buy now " + goodsId + " " + goodsIds);
    }

    /**
     * Only goodsId and activityType appear in the line; a null activityType prints as "null".
     */
    public static void onViewCourseDetail(Context context, String belongPage, String belongSeat, String seatNum,
                                          int goodsId, String goodsName, int secondCategory, String categoryName,
                                          float maxPrice, float minPrice, float maxSalePrice, float minSalePrice,
                                          List<Integer> teacherIds, List<String> teacherNames, String goodsType,
                                          boolean limitedOffer, String activityType, String referLessonId,
                                          String referLessonName, String referClassId, String referClassName,
                                          int strategyId, String strategyName, String strategyExam,
                                          int strategySort, String courseType) {
        YLog.info("StatAgent", "view course detail " + goodsId + " " + activityType);
    }

    /**
     * Unlike the event methods, this one takes no Context and logs only the user id.
     */
    public static void login(long uid) {
        YLog.info("StatAgent", "login " + uid);
    }
}
