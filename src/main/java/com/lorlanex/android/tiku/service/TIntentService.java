/*
 * Sends the chosen exam category to the server for the signed-in user, on an IntentService worker
 * thread where a blocking call can run. The category id travels as a string extra and is parsed
 * only when the Intent is handled.
 */
package com.lorlanex.android.tiku.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

/**
 * Background work for a chosen exam: tells the server it is the signed-in user's exam.
 */
public class TIntentService extends IntentService {

    private static final String EXTRA_CATEGORY_ID = "categoryId";

    public TIntentService() {
        super("TIntentService");
    }

    public static void start(Context context, String categoryId) {
        context.startService(new Intent(context, TIntentService.class).putExtra(EXTRA_CATEGORY_ID, categoryId));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !UserHelper.isLogined()) {
            return;
        }
        try {
            // A missing or non-numeric id makes parseInt throw NumberFormatException. That
            // failure, and any failure of the call, is caught below and logged; the response
            // itself is not checked.
            ApiFactory.getInstance().getJApi().updateIntentExamSyn(UserHelper.getUserPassport(this),
                    UserHelper.getUserId().intValue(), Integer.parseInt(intent.getStringExtra(EXTRA_CATEGORY_ID)), 0).execute();
        } catch (Exception e) {
            YLog.error(this, "update intent exam", e);
        }
    }
}
