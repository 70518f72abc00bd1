/*
 * Base for the app's activities. It runs Rx subscriptions, HTTP cancellation, theme application,
 * status bar layout, analytics hooks and the deprecated dialog-fragment helpers over the activity
 * lifecycle. onCreate creates the subscriptions, and onDestroy cancels them after cancelling HTTP
 * calls tagged with getEnvironmentTag. The paused and visible flags follow onPause, onResume and
 * onStop, so applyThemeSafely can hold back a theme change while paused and onResume can apply it
 * later. Each onResume also schedules checkLiveInfo 100 ms later, and UIHandler forwards messages
 * to handleUiMessage for subclasses.
 */
package com.lorlanex.android.tiku.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.BaseThemeConfig;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;
import com.lorlanex.android.tiku.utils.LiveCommandDisasterHelper;
import com.lorlanex.android.tiku.utils.LiveCommandShareHelper;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends com.lorlanex.android.platform.BaseActivity implements
        IEnvironment, IThemable, ISimpleLoading, ScreenAutoTracker {

    private static final String TAG = "BaseActivity";

    protected CompositeSubscription subscriptions;
    protected LoadingDataStatusView loadingStatusView;
    protected boolean dialogShown;

    /**
     * Set by applyThemeSafely while paused; cleared by applyPendingTheme once the deferred theme
     * has been applied on resume.
     */
    private boolean themeChangePending = false;
    private boolean paused = false;
    private boolean visible = false;
    /**
     * Fixed at construction and used by getInstanceTag, so two instances of one class created in
     * different milliseconds get different request tags.
     */
    private final long createTime = System.currentTimeMillis();
    private LiveCommandShareHelper shareHelper;

    /**
     * Weak reference so pending messages do not keep a finished activity alive; messages arriving
     * after it is collected are dropped.
     */
    public static class UIHandler extends Handler {
        private WeakReference<BaseActivity> activityRef;

        public UIHandler(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleUiMessage(activity, msg);
            }
        }
    }

    /**
     * Runs applyTheme and themes the decor view (false means do apply to the window), then clears
     * the flag so the same change is not applied again on the next resume.
     */
    private void applyPendingTheme() {
        if(themeChangePending) {
            applyThemeToWindow(false);
            themeChangePending = false;
        }
    }

    private ThemePlugin.THEME getThemeType() {
        return getThemePlugin().getTheme();
    }

    /**
     * Looks the dialog up by the tag showDialogFragment used, the class's simple name, then
     * dismisses it, removes it and clears dialogShown; does nothing when none is found.
     */
    @Deprecated
    public void dismissDialogFragment(Class<? extends BaseDialogFragment> clazz) {
        BaseDialogFragment fragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag(clazz.getSimpleName());
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            dialogShown = false;
        }
    }

    protected View getContentView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Returns the already added instance for this class if there is one, so repeated calls never
     * stack duplicates. Otherwise it creates one through the no-argument constructor and adds it
     * under its simple class name. It runs pending transactions so the dialog is attached before
     * returning, and it returns null if reflection fails.
     */
    @Deprecated
    public BaseDialogFragment showDialogFragment(Class<? extends BaseDialogFragment> clazz) {
        BaseDialogFragment fragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag(clazz.getSimpleName());
        if (fragment != null) {
            return fragment;
        }

        try {
            BaseDialogFragment dialogFragment = clazz.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(dialogFragment, clazz.getSimpleName());
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            dialogShown = true;
            return dialogFragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For example, a createTime of 123 gives ":123", which makes getEnvironmentTag
     * "SomeActivity:123".
     */
    public String getInstanceTag() {
        return ":" + createTime;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Events whose action code is 16 or 32 are reported as handled and never reach the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if(action == 16 || action == 32) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs from the delayed post in onResume. The share helper is kept in a field and uses this
     * activity's subscriptions; because of the ||, share info is checked only when the live-info
     * check returns false.
     */
    protected boolean checkLiveInfo() {
        shareHelper = new LiveCommandShareHelper(this,subscriptions, ApiFactory.getInstance().getServerApi());
        LiveCommandDisasterHelper helper = new LiveCommandDisasterHelper(this);
        return helper.getLiveInfo() || shareHelper.getShareInfo();
    }


    public boolean isVisible() {
        return visible;
    }

    @Override
    public String getEnvironmentTag() {
        return getClass().getSimpleName() + getInstanceTag();
    }

    @Override
    public String getScreenUrl() {
        return getClass().getCanonicalName();
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("examinationID", EduPrefStore.getInstance().getSecondCategoryAlias(this));
        return properties;
    }

    /**
     * Theming is on unless the theme config disables it for this activity.
     */
    @Override
    public boolean isThemeEnable() {
        return !BaseThemeConfig.getInstance().isThemeDisabled(this);
    }

    @Override
    public void applyTheme() {
    }

    /**
     * The flag is inverted: false applies the theme to the whole decor view after applyTheme, and
     * true runs only applyTheme.
     */
    public void applyThemeToWindow(boolean isNotApplyWindowTheme) {
        applyTheme();
        if(!isNotApplyWindowTheme) {
            ThemeUtils.applyThemeToView(this, getWindow().getDecorView());
        }
    }

    protected boolean isImmersiveStatusBar() {
        return false;
    }

    /**
     * On API 21 and up, lets content draw under the status bar while keeping layout insets stable,
     * and makes the bar transparent; isImmerse also turns on the immersive mode from
     * StatusBarUtils.
     */
    protected void setStatusBarTransparent(boolean isImmerse) {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (isImmerse) {
            StatusBarUtils.setImmersive(this, true);
        }
    }

    /**
     * Does nothing when theming is disabled. While paused, the change is only recorded for
     * onResume to apply; otherwise it is applied now with the caller's window flag.
     */
    protected void applyThemeSafely(boolean isNotApplyWindowTheme) {
        if(!isThemeEnable()) {
            return;
        }
        if(isPaused()) {
            themeChangePending = true;
        }else{
            applyThemeToWindow(isNotApplyWindowTheme);
        }
    }

    protected void handleUiMessage(Activity activityRef, Message msg) {
        // 在子类中实现，实现具体业务逻辑
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Subscriptions are created here, so subclasses can use them once their call to super.onCreate
     * returns. When isImmersiveStatusBar is true, the same transparent status bar layout as
     * setStatusBarTransparent is set, without the immersive call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        YLog.info(TAG, "onCreate: " + getClass().getCanonicalName());
        new IntentFilter().addAction("zaltenex.intent.action_KICK_OUT");
        if(isImmersiveStatusBar()) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Tagged HTTP calls are cancelled before super.onDestroy and the subscriptions last, so no
     * pending request or Rx work outlives the activity.
     */
    @Override
    protected void onDestroy() {
        LogUtils.d(this,"onDestroy getEnvironmentTag="+getEnvironmentTag());
        HttpUtils.cancelCalls(HttpUtils.getClient(), getEnvironmentTag());
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        MobclickAgent.onPause(this);
    }

    /**
     * paused is cleared before applyPendingTheme so a deferred change takes effect now;
     * checkLiveInfo is posted on the content view to run 100 ms later, not inline.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        applyPendingTheme();
        MobclickAgent.onResume(this);
        visible = true;
        getContentView().postDelayed(this::checkLiveInfo, 100);
    }

    /**
     * visible stays true from onResume until onStop, including while paused.
     */
    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }

    /**
     * Passes the memory level on to Glide so its caches shrink along with the app.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(getApplicationContext())
                .onTrimMemory(level);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

}
