/*
 * Receives Bugly's lifecycle callbacks for the upgrade dialog and writes an info line to logcat
 * when the dialog is created and again when it is destroyed; the start, resume, pause and stop
 * callbacks do nothing.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.view.View;

import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;

/**
 * Logs the Bugly upgrade dialog's life.
 */
public class BetaUpgradeDialogLifecycleListener implements UILifecycleListener<UpgradeInfo> {

    @Override
    public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
        // The tag is this object, so LogUtils logs it under the simple class name.
        LogUtils.i(this, "upgrade dialog shown");
    }

    @Override
    public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
    }

    @Override
    public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
    }

    @Override
    public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
    }

    @Override
    public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
    }

    @Override
    public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
        LogUtils.i(this, "upgrade dialog closed");
    }
}
