package com.lorlanex.android.tiku.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;

/**
 * One message of the message center.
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
        TextView title = new TextView(this);
        title.setText(R.string.message_detail_title);
        setContentView(title);
    }
}
