/*
 * Shows a privacy settings screen whose one action opens the privacy policy URL in BrowseActivity;
 * the title-bar arrow closes the screen.
 */
package com.lorlanex.android.tiku.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;

/**
 * Privacy settings: the privacy policy.
 */
public class PrivacySettingActivity extends BaseActivity {

    /**
     * No NEW_TASK flag is added, so context should be an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivacySettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_privacy_setting);
        ((TextView) findViewById(R.id.tv_middle_title)).setText("隐私设置");
        findViewById(R.id.tv_arrow_title).setOnClickListener(v -> finish());
        // This is the same URL resource that the home screen's agreement dialog links to.
        findViewById(R.id.tv_private).setOnClickListener(
                v -> BrowseActivity.start(this, getString(R.string.private_protocol_url)));
    }
}
