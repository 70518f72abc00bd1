/*
 * Runs account work off the main thread. The static starters queue an Intent, and IntentService
 * hands each one to onHandleIntent in turn on its worker thread. The init action fetches the
 * user's announcements and stores those not yet in the ANNOUNCE table, and the mark-read action
 * reports a message id to the server. Both need a signed-in user, checked when the Intent is
 * handled rather than when it was queued, and a runtime failure is logged and dropped.
 */
package com.lorlanex.android.tiku.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.storage.dao.AnnounceDao;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.response.UserAnnounceRes;
import com.yy.android.educommon.log.YLog;

/**
 * Background work of the app: started once the user has agreed to the privacy policy (a), it
 * keeps the signed-in user's announcements in the local database; it marks the messages the user
 * has read on the server.
 */
public class MyIntentService extends IntentService {

    private static final String ACTION_INIT = "action_init";
    private static final String ACTION_MARK_READ = "action_mark_read";
    private static final String EXTRA_REFRESH = "extra_refresh";
    private static final String EXTRA_MESSAGE_ID = "extra_message_id";

    public MyIntentService() {
        super("MyIntentService");
    }

    public static void startInit(Context context, boolean refresh) {
        context.startService(new Intent(context, MyIntentService.class).setAction(ACTION_INIT)
                .putExtra(EXTRA_REFRESH, refresh));
    }

    public static void markMessageRead(Context context, String messageId) {
        context.startService(new Intent(context, MyIntentService.class).setAction(ACTION_MARK_READ)
                .putExtra(EXTRA_MESSAGE_ID, messageId));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The platform can hand over a null Intent. A user who is signed out, including one who
        // signed out after the Intent was queued, is skipped with no server call.
        if (intent == null || !UserHelper.isLogined()) {
            return;
        }
        long uid = UserHelper.getUserId(this);
        String token = UserHelper.getUserPassport(this);
        // toBlocking().first() waits on this worker thread for the first emitted item; an error or
        // an empty stream surfaces as a RuntimeException and lands in the catch below.
        try {
            if (ACTION_MARK_READ.equals(intent.getAction())) {
                DataApiFactory.getInstance().getMessageApi()
                        .markMessagesRead(uid, token, intent.getStringExtra(EXTRA_MESSAGE_ID)).toBlocking().first();
            } else if (ACTION_INIT.equals(intent.getAction())) {
                saveAnnounces(uid, DataApiFactory.getInstance().getOrderApi().getUserAnnounce(token).toBlocking().first());
            }
        } catch (RuntimeException e) {
            // Only RuntimeException is caught, and the action in the log message shows which
            // branch failed.
            YLog.error(this, "MyIntentService " + intent.getAction(), e);
        }
    }

    /** New announcements are stored unread; those already kept keep their read state. */
    private void saveAnnounces(long uid, UserAnnounceRes res) {
        // A failed reply, or one with no data, leaves the table untouched.
        if (!res.isSuccessful() || res.data == null) {
            return;
        }
        AnnounceDao dao = TikuApp.getDbProxy().getDaoSession().getAnnounceDao();
        for (UserAnnounceRes.UserAnnounce item : res.data) {
            // The server id is the row key, so an announcement already stored, read or not and
            // under any uid, is skipped; repeated syncs add no duplicates and don't refresh stored
            // text.
            if (dao.load(item.id) == null) {
                Announce announce = new Announce();
                announce.setId(item.id);
                announce.setUid(uid);
                announce.setTitle(item.title);
                announce.setContent(item.content);
                announce.setPush_time(item.push_time);
                // is_read is left unset, so it is stored as NULL until something marks the row
                // read.
                dao.insert(announce);
            }
        }
    }
}
