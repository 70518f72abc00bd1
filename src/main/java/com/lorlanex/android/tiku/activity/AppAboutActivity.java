/*
 * About screen that shows the app version, two customer-service call rows and a manual update
 * check. onCreate looks up every view from the decor view, then wires clicks, then fills in text.
 * findViews must run first because bindClickListeners dereferences the fields it sets. The call
 * rows ask for confirmation before calling the inherited callPhone. The update check uses Bugly's
 * Beta when it already has upgrade info, and otherwise runs the UpdateManager chain on a
 * background thread with an AppUpdateDialog.
 */
package com.lorlanex.android.tiku.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.appupdatelib.UpdateManager;
import com.lorlanex.android.tiku.utils.ThreadUtils;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BasePermissionActivity;
import com.lorlanex.android.tiku.net.download.UpgradePolicy;
import com.lorlanex.android.tiku.upgrade.AppUpdateDialog;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.Manifest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.bugly.beta.Beta;

public class AppAboutActivity extends BasePermissionActivity implements View.OnClickListener {

  private TextView arrowTitle;
  private TextView middleTitle;
  private TextView versionText;
  private ImageView updateSuffix;
  private TextView newVersionText;
  private RelativeLayout servicePhoneLayout;
  private RelativeLayout afterSalesPhoneLayout;
  private RelativeLayout checkVersionLayout;
  private RelativeLayout webOfficialLayout;
  private LinearLayout rootLayout;
  private ImageView appLogo;

  private UpgradePolicy upgradePolicy;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_about);
    findViews(getWindow().getDecorView());
    bindClickListeners();

    try {
      // Builds the label from the version name and the version code, e.g. name "1.2.3" and code 45
      // give "V 1.2.3-45". If the package lookup throws, the label keeps its layout text.
      final String ver = String.format("V %s-%d",
          getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
          Manifest.getVersionCode(this));
      versionText.setText(ver);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    final String channel = ChannelUtils.getChannel(this);
    // On the "HW" channel the check row is removed from the layout, so its click listener, though
    // still set, can never fire.
    if ("HW".equals(channel)) {
      checkVersionLayout.setVisibility(View.GONE);
    }

    // Set on every start, so the screen never opens with a new-version badge; the state is only
    // known after the user taps to check.
    updateSuffix.setVisibility(View.GONE);
    newVersionText.setText("点击检查更新");
  }

  private void findViews(View view) {
    arrowTitle = (TextView) view.findViewById(R.id.tv_arrow_title);
    middleTitle = (TextView) view.findViewById(R.id.tv_middle_title);
    versionText = (TextView) view.findViewById(R.id.about_text_version);
    updateSuffix = (ImageView) view.findViewById(R.id.iv_updatesuffix);
    newVersionText = (TextView) view.findViewById(R.id.tv_have_new_version);
    servicePhoneLayout = (RelativeLayout) view.findViewById(R.id.rlty_service_phone);
    afterSalesPhoneLayout = (RelativeLayout) view.findViewById(R.id.rlty_service_phone_shouhou);
    checkVersionLayout = (RelativeLayout) view.findViewById(R.id.rlty_check_version);
    webOfficialLayout = (RelativeLayout) view.findViewById(R.id.rlty_web_official);
    rootLayout = (LinearLayout) view.findViewById(R.id.root_app_about);
    appLogo = (ImageView) view.findViewById(R.id.app_logo);
  }

  private void bindClickListeners() {
    middleTitle.setText("关于");
    arrowTitle.setOnClickListener(this);
    servicePhoneLayout.setOnClickListener(this);
    afterSalesPhoneLayout.setOnClickListener(this);
    checkVersionLayout.setOnClickListener(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Each row id maps to one action, and any other id just falls through to the tracking call
    // below.
    switch (v.getId()) {
      case R.id.tv_arrow_title:
        onBackPressed();
        break;
      case R.id.rlty_service_phone: {
        // Only the confirm button is given an action; the call to the number from the
        // service_phone string resource happens only after the user accepts.
        DialogUtil.showAlertDialog(AppAboutActivity.this, "提示", "确定拨打客服电话吗？",
            "确定", "取消", new Runnable() {
              @Override
              public void run() {
                callPhone(getString(R.string.service_phone));
              }
            }, null);
      }
      break;
      case R.id.rlty_service_phone_shouhou: {
        DialogUtil.showAlertDialog(AppAboutActivity.this, "提示", "确定拨打客服电话吗？",
            "确定", "取消", new Runnable() {
              @Override
              public void run() {
                // This row dials a literal number rather than a string resource.
                callPhone("10100080");
              }
            }, null);
      }
      break;
      case R.id.rlty_check_version: {
        checkUpgrade();
      }
      break;
    }
    // Runs after the switch for every click, including the back arrow.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  private void checkUpgrade() {
    // Non-null info means Bugly has already fetched upgrade data, so its own check flow is used
    // instead of UpdateManager.
    if (Beta.getAppUpgradeInfo() != null) {
      Beta.checkAppUpgrade();
    } else {
      // Submitted to the shared executor so the update request runs off the main thread; the
      // dialog it receives is built on this activity's fragment manager.
      ThreadUtils.getExecutor().submit(new Runnable() {
        @Override
        public void run() {
          UpdateManager.x.a(AppAboutActivity.this)
              .b(new AppUpdateDialog(getSupportFragmentManager()))
              .a().a(1);
        }
      });
    }
  }
}
