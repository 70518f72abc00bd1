/*
 * Builds the settings screen: onCreate inflates the layout, binds the view fields, styles the
 * title bar, then wires the listeners and shows the current cache size. Most rows route through
 * the single onClick switch, which either opens another screen or shows a confirmation dialog. The
 * push switch and the privacy row have their own listeners. The push switch saves its state in
 * EduPrefStore before subscribing or unsubscribing, so the stored flag and the push registration
 * change together. Logout and cache clearing run only from a dialog's confirm Runnable.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.kickoff.KickOffChecker;
import com.lorlanex.android.tiku.push.HQPushClient;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.setting.PrivacySettingActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.DataCleanManager;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.PushUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title bar views, styled in initTitleBar.
     */
    private RelativeLayout headerLayout;
    private TextView backArrowTv;
    private TextView titleTv;

    /**
     * Row views bound in initViews. feedbackTv (tv_feedback) opens the app market, while
     * feedBackTv (tv_feed_back) opens the in-app feedback screen, so these two similar names must
     * not be swapped.
     */
    private TextView resetPwdTv;
    private SwitchCompat pushSwitch;
    private TextView questionNumberTv;
    private TextView feedbackTv;
    private TextView announceListTv;
    private TextView cacheSizeTv;
    private RelativeLayout clearCacheLayout;
    private TextView feedBackTv;
    private TextView aboutTv;
    private TextView privateProtocolTv;
    private Button exitLoginBtn;
    private TextView accountSecurityTv;
    private TextView addressTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        // initViews must run before initTitleBar and initView, because both dereference the fields
        // it assigns; reordering would throw NullPointerException.
        initViews();

        initTitleBar();
        initView();
    }

    private void initViews() {
        headerLayout = findViewById(R.id.header);
        backArrowTv = findViewById(R.id.tv_arrow_title);
        titleTv = findViewById(R.id.tv_middle_title);

        resetPwdTv = findViewById(R.id.tv_reset_pwd);
        pushSwitch = findViewById(R.id.sb_jpush);
        questionNumberTv = findViewById(R.id.tv_question_number);
        feedbackTv = findViewById(R.id.tv_feedback);
        announceListTv = findViewById(R.id.tv_announce_list);
        cacheSizeTv = findViewById(R.id.tv_clear_cache);
        clearCacheLayout = findViewById(R.id.rl_clear_cache);
        feedBackTv = findViewById(R.id.tv_feed_back);
        aboutTv = findViewById(R.id.tv_about);
        privateProtocolTv = findViewById(R.id.tv_private);
        exitLoginBtn = findViewById(R.id.btn_exit_logined);
        accountSecurityTv = findViewById(R.id.tv_account_security);
        addressTv = findViewById(R.id.tv_address);


    }

    private void initTitleBar() {
        {

            titleTv.setText("设置");
            backArrowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The back arrow behaves like the system back key; the click is tracked after
                    // navigation is requested.
                    onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            backArrowTv.setTextColor(this.getResources().getColor(R.color.common_text_color_444444));
            Drawable drawable = getResources().getDrawable(R.drawable.selector_common_back);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its intrinsic size before it is attached on the left.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            backArrowTv.setCompoundDrawables(drawable, null, null, null);
            headerLayout.setBackgroundColor(this.getResources().getColor(R.color.common_white));
        }
    }

    // Asks for confirmation, then clears the cached application data
    private void getThemeType() {
        // Only the confirm button runs the cleanup; no Runnable is passed for cancel.
        DialogUtil.showAlertDialog(this, "提示", "确定清除缓存吗？", "确定", "取消", new Runnable() {
            @Override
            public void run() {
                DataCleanManager.cleanApplicationData(SettingActivity.this);
                // The label is set to a fixed zero value instead of being re-measured after
                // cleaning.
                cacheSizeTv.setText("0KB");
                ToastUtils.showShort(SettingActivity.this, "清除成功");
            }
        }, null);
    }

    private void showLogoutDialog() {
        DialogUtil.showAlertDialog(this, "提示", "确定要退出登录吗？", "确定", "取消",
                new Runnable() {
                    @Override
                    public void run() {
                        // Order matters: the account is cleared, tracked activities are finished,
                        // home is reopened, and then the kick-off checker is stopped. The
                        // application context is used for the route because this activity may
                        // already be finishing.
                        UserHelper.logout(SettingActivity.this);
                        TikuApp.getInstance().finishActivities();

                        HomeActivity.openByRouter(getApplicationContext());
                        KickOffChecker.getInstance().stop();
                    }
                }, null);
    }

    private void initView() {

        resetPwdTv.setOnClickListener(this);

        // Empty on/off texts keep the switch from drawing labels.
        pushSwitch.setTextOff("");
        pushSwitch.setTextOn("");
        // The initial state comes from the stored preference and is set before the listener is
        // attached, so opening the screen never triggers subscribe or unsubscribe.
        pushSwitch.setChecked(EduPrefStore.getInstance().isReceiveJpush(SettingActivity.this));
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // The preference is saved first. Enabling then subscribes the user and exam topics
                // and registers push; disabling unsubscribes all topics and unregisters.
                EduPrefStore.getInstance().setReceiveJpush(SettingActivity.this, isChecked);
                if (isChecked) {
                    subscribePush();
                    PushUtils.register(getApplicationContext());
                } else {
                    HQPushClient.unsubscribeAll(getApplicationContext());
                    PushUtils.unregister(getApplicationContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        questionNumberTv.setOnClickListener(this);
        aboutTv.setOnClickListener(this);
        feedbackTv.setOnClickListener(this);
        announceListTv.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        // The cache size is computed synchronously when the screen opens and shown exactly as
        // returned.
        String cacheSize = DataCleanManager.getApplicationDataSize(SettingActivity.this);
        cacheSizeTv.setText(cacheSize);
        exitLoginBtn.setOnClickListener(this);
        feedBackTv.setOnClickListener(this);
        privateProtocolTv.setOnClickListener(this);
        accountSecurityTv.setOnClickListener(this);
        addressTv.setOnClickListener(this);

        // The user-protocol row goes through onClick, while the privacy row has its own listener.
        findViewById(R.id.tv_user_protocol).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PrivacySettingActivity.start(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void subscribePush() {
        // The user id is always subscribed. A topic is added only when a second category is
        // stored: for a stored value "123", the topic is the push_subscribe_examid_string resource
        // formatted with "123". When the value is null or empty, only the user subscription
        // happens.
        HQPushClient.subscribeUser(getApplicationContext(), UserHelper.getUserId(getApplicationContext()));
        String examId = EduPrefStore.getInstance().getSecondCategory(getApplicationContext());
        if (!TextUtils.isEmpty(examId)) {
            String exam_topic = getString(R.string.push_subscribe_examid_string, examId);
            HQPushClient.subscribeTopic(getApplicationContext(), exam_topic);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // An id not listed here opens nothing but is still tracked below.
        switch (v.getId()) {
            case R.id.tv_account_security:
                AppRouter.openAccountSecurity(SettingActivity.this);
                break;
            case R.id.tv_reset_pwd: {
                ActUtils.toResetPwdAct(SettingActivity.this, false);
            }
            break;
            case R.id.tv_question_number: {
                ActUtils.toSelectQuestionAct(SettingActivity.this, false);
            }
            break;
            case R.id.tv_about: {
                ActUtils.toAboutAct(SettingActivity.this, false);
            }
            break;
            case R.id.tv_announce_list:
                ActUtils.toAnnounceAct(SettingActivity.this, false);
                break;
            case R.id.rl_clear_cache:
                getThemeType();
                break;
            case R.id.tv_feed_back:
                ActUtils.toFeedBackAct(SettingActivity.this, false);
                break;
            case R.id.btn_exit_logined:
                showLogoutDialog();
                break;
            case R.id.tv_user_protocol: {
                BrowseActivity.start(this, AppUtils.getUserProtocolUrl(this));
                break;
            }
            case R.id.tv_feedback:
                // The market URI targets this app's own package. If no installed app handles it,
                // startActivity throws; the exception is caught, a toast is shown, and the error
                // is logged locally.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(getApplicationContext(), "您还未安装任何应用市场");
                    LocalLog.e(SettingActivity.this, "feedback error", e);
                }
                break;
            case R.id.tv_address:
                // The cast selects the start overload that takes a Context.
                UserAddressManListActivity.start((Context) SettingActivity.this);
                break;
            case R.id.tv_private:
                BrowseActivity.start(this, getString(R.string.private_protocol_url));
                break;
        }
        // Tracking runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
