/*
 * Records which course ids have been shared by storing the list through EduPrefStore and reading
 * it back for membership checks.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import java.util.ArrayList;

/**
 * The recommended courses the user has shared, kept per user.
 */
public class ShareCoursUtils {

    public static boolean isCourseIdShared(Context context, long courseId) {
        ArrayList<Long> ids = EduPrefStore.getInstance().getSharedCourseIds(context);
        // A null list means nothing has been shared yet.
        return ids != null && ids.contains(courseId);
    }

    public static void saveSharedCourseId(Context context, long courseId) {
        ArrayList<Long> ids = EduPrefStore.getInstance().getSharedCourseIds(context);
        if (ids == null) {
            ids = new ArrayList<>();
        }
        // A duplicate id is skipped, and storage is written only when a new id is added.
        if (!ids.contains(courseId)) {
            ids.add(courseId);
            EduPrefStore.getInstance().setSharedCourseIds(context, ids);
        }
    }
}
