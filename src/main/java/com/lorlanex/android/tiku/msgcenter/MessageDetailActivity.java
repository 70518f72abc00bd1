/*
 * Shows one message-center message: startMessageDetail() puts the id in the launch intent, and
 * onCreate() reads it back, fetches the message with the user's id and passport, and fills title,
 * time and body; any failure puts a fixed failure text in the title.
 */
package com.lorlanex.android.tiku.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.msgcenter.HQMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One message of the message center, loaded by its id: its title, time and body.
 */
public class MessageDetailActivity extends BaseActivity {

    private static final String EXTRA_MESSAGE_ID = "extra_message_id";

    public static void startMessageDetail(Context context, long messageId) {
        context.startActivity(new Intent(context, MessageDetailActivity.class)
                .putExtra(EXTRA_MESSAGE_ID, messageId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        TextView title = findViewById(R.id.message_detail_title);
        // The subscription goes into the activity's subscriptions collection; an intent without
        // the extra falls back to message id 0.
        subscriptions.add(DataApiFactory.getInstance().getMessageApi()
                .getMessageBody(getIntent().getLongExtra(EXTRA_MESSAGE_ID, 0), UserHelper.getUserId(this),
                        UserHelper.getUserPassport(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // An unsuccessful reply, or one whose message list is null or empty, shows the
                    // failure text and leaves the time and body views unchanged.
                    if (!res.isSuccessful() || res.data == null || res.data.isEmpty()) {
                        title.setText("消息加载失败");
                        return;
                    }
                    // Only the first message of the returned list is shown; new Date reads its
                    // time as epoch milliseconds.
                    HQMessage message = res.data.get(0);
                    title.setText(message.title);
                    ((TextView) findViewById(R.id.message_detail_time)).setText(
                            SimpleDateFormat.getDateTimeInstance().format(new Date(message.time)));
                    ((TextView) findViewById(R.id.message_detail_body)).setText(message.body);
                }, e -> title.setText("消息加载失败")));
    }
}
