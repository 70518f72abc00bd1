package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.activity.AnnounceActivity;
import com.lorlanex.android.tiku.activity.AppAboutActivity;
import com.lorlanex.android.tiku.activity.ResetPasswordActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

/**
 * Opens the question bank's own screens; with isFinish the calling screen closes.
 */
public class ActUtils {

    private static void start(Activity activity, Class<?> page, boolean isFinish) {
        activity.startActivity(new Intent(activity, page));
        if (isFinish) {
            activity.finish();
        }
    }

    public static void toResetPwdAct(Activity activity, boolean isFinish) {
        start(activity, ResetPasswordActivity.class, isFinish);
    }

    /** No question-count page is in the app; its settings row is hidden. */
    public static void toSelectQuestionAct(Activity activity, boolean isFinish) {
    }

    public static void toAboutAct(Activity activity, boolean isFinish) {
        start(activity, AppAboutActivity.class, isFinish);
    }

    public static void toAnnounceAct(Activity activity, boolean isFinish) {
        start(activity, AnnounceActivity.class, isFinish);
    }

    public static void toFeedBackAct(Activity activity, boolean isFinish) {
        AppRouter.openFeedback(activity);
        if (isFinish) {
            activity.finish();
        }
    }

    /** Hands the link to the system browser. */
    public static void toSystemBrowerApp(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the home screen with the other screen on top of it. */
    public static void startHomeWithAnother(Activity activity, Intent another) {
        activity.startActivities(new Intent[]{new Intent(activity, HomeActivity.class), another});
    }
}
