package com.lorlanex.android.tiku.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.storage.sp.SpUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Background work of the app: it is started once the user has agreed to the privacy policy (a),
 * and it records the messages the user has read.
 */
public class MyIntentService extends IntentService {

    private static final String ACTION_INIT = "action_init";
    private static final String ACTION_MARK_READ = "action_mark_read";
    private static final String EXTRA_REFRESH = "extra_refresh";
    private static final String EXTRA_MESSAGE_ID = "extra_message_id";
    static final String KEY_READ_MESSAGE_IDS = "key_read_message_ids";

    public MyIntentService() {
        super("MyIntentService");
    }

    public static void a(Context context, boolean refresh) {
        context.startService(new Intent(context, MyIntentService.class).setAction(ACTION_INIT)
                .putExtra(EXTRA_REFRESH, refresh));
    }

    public static void markMessageRead(Context context, String messageId) {
        context.startService(new Intent(context, MyIntentService.class).setAction(ACTION_MARK_READ)
                .putExtra(EXTRA_MESSAGE_ID, messageId));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_MARK_READ.equals(intent.getAction())) {
            Set<String> ids = new HashSet<>(SpUtils.b(this).getStringSet(KEY_READ_MESSAGE_IDS, new HashSet<>()));
            ids.add(intent.getStringExtra(EXTRA_MESSAGE_ID));
            SpUtils.b(this).edit().putStringSet(KEY_READ_MESSAGE_IDS, ids).apply();
        }
    }
}
