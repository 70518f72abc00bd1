/*
 * Shows a course's promotion poster as a plain text view, with the goods name and the promote fee
 * on two lines. start puts the bean into the intent as a serializable extra, and onCreate reads it
 * back under the same key.
 */
package com.lorlanex.android.distribution.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlanex.android.distribution.data.bean.DistributionInvitePosterBean;
import com.lorlanex.android.platform.BaseActivity;

/**
 * The course's promotion poster: its name and what sharing earns.
 */
public class DistributionPosterDialogActivity extends BaseActivity {

    public static void start(Context context, DistributionInvitePosterBean bean) {
        Intent intent = new Intent(context, DistributionPosterDialogActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("extra_poster", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DistributionInvitePosterBean bean = (DistributionInvitePosterBean) getIntent().getSerializableExtra("extra_poster");
        TextView textView = new TextView(this);
        // The fee text is shown as given, so a course named Math with fee 12.5 shows Math above
        // 12.5.
        textView.setText(bean.goodsName + "\n" + bean.promoteFee);
        setContentView(textView);
    }
}
