/*
 * Builds and starts intents for the app's screens. Several openers share start, which launches the
 * page from the activity and closes the caller when isFinish is true. The feedback opener goes
 * through AppRouter instead, and the browser and paper-brief openers accept any Context.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.activity.AnnounceActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.activity.AppAboutActivity;
import com.lorlanex.android.tiku.activity.ResetPasswordActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

/**
 * Opens the question bank's own screens; with isFinish the calling screen closes.
 */
public class ActUtils {

    /** Opens the brief of a mock exam's paper. */
    public static void toPaperBriefActWithMockExam(Context context, String paperId, String courseId, String paperName,
                                                   boolean isMock, TenThousandExamModel.MockExam mockExam) {
        // No NEW_TASK flag is added here, so context must be an Activity; mockExam must be
        // non-null, since its id and name are read.
        context.startActivity(new Intent(context, PaperBriefActivity.class)
                .putExtra("paper_id", paperId).putExtra("course_id", courseId).putExtra("paper_name", paperName)
                .putExtra("is_mock", isMock).putExtra("mock_exam_id", mockExam.mock_exam_id)
                .putExtra("mock_exam_name", mockExam.name));
    }

    private static void start(Activity activity, Class<?> page, boolean isFinish) {
        activity.startActivity(new Intent(activity, page));
        // finish runs after startActivity, so the new page has already been requested when the
        // caller closes.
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
        // Follows the same isFinish rule as start, but the feedback screen is opened through
        // AppRouter.
        AppRouter.openFeedback(activity);
        if (isFinish) {
            activity.finish();
        }
    }

    /** Hands the link to the system browser. */
    public static void toSystemBrowerApp(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this work from any Context, not only from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the home screen with the other screen on top of it. */
    public static void startHomeWithAnother(Activity activity, Intent another) {
        // startActivities stacks the intents in array order, with HomeActivity below and another
        // on top, so pressing back from another lands on home.
        activity.startActivities(new Intent[]{new Intent(activity, HomeActivity.class), another});
    }
}
