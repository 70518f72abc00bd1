/*
 * Static hooks for distribution course events: confirming a retail course, viewing its detail,
 * tapping promote and buying. Each writes one info log line with the event name and group id, and
 * the confirm event also logs the goods ids and pay price. The remaining arguments, including role
 * and uid, are accepted but not logged.
 */
package com.lorlanex.android.distribution.stat;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

/**
 * Analytics events of distribution (retail) courses; the analytics SDK is a stand-in, so they are
 * only logged.
 */
public class DistributionStat {

    public static void onRetailCourseConfirm(Context context, int groupId, String groupName, int categoryId,
            String categoryName, String goodsIds, String goodsNames, double payPrice, double originalPrice,
            String role, long uid) {
        // Doubles are joined with Java's default formatting, so a pay price of 99 is logged as
        // 99.0.
        YLog.info("DistributionStat", "retail course confirm " + groupId + " " + goodsIds + " " + payPrice);
    }

    public static void onRetailViewCourseDetail(Context context, String belongPage, int groupId, String groupName,
            int categoryId, String categoryName, String role, long uid) {
        YLog.info("DistributionStat", "retail view course detail " + groupId);
    }

    public static void onRetailCoursePromoteClick(Context context, String belongPage, int groupId, String groupName,
            int categoryId, String categoryName) {
        YLog.info("DistributionStat", "retail course promote " + groupId);
    }

    public static void onRetailCourseBuy(Context context, String belongPage, int groupId, String groupName,
            int categoryId, String categoryName, String role, long uid) {
        YLog.info("DistributionStat", "retail course buy " + groupId);
    }
}
