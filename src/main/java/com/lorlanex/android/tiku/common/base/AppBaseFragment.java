/*
 * Base for the app's fragments. It ties several things to the fragment lifecycle: Rx
 * subscriptions, event-bus theme updates, loading-view handling, cancelling HTTP calls and
 * analytics page properties. Subscriptions live from onAttach to onDetach, and bus registration
 * lasts from onViewCreated to onDestroyView. HTTP calls tagged with getEnvironmentTag are
 * cancelled in onDestroy. A CHANGETHEME message posted on the bus reaches onEventMainThread, which
 * calls applyTheme only when the activity supports theming. Subclasses override lazyLoad,
 * applyTheme and handleUiMessage, and the static UIHandler routes messages to handleUiMessage.
 */
package com.lorlanex.android.tiku.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.ThemeMessage;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public abstract class AppBaseFragment extends BaseFragment implements ISimpleLoading, IThemable, IEnvironment, ScreenAutoTracker {

    private boolean mIsLazyLoad = true;
    protected CompositeSubscription subscriptions;

    /**
     * Builds the same tag format FragmentPagerAdapter gives its fragments, so a pager's fragment
     * can be looked up by tag; viewId 7 and id 42 give "android:switcher:7:42".
     */
    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    private void applyThemeWhen(boolean pendingTheme) {
        if(pendingTheme) {
            applyTheme();
        }
    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Runs lazyLoad at most once per instance: the flag starts true and is cleared after the first
     * call, so later calls, such as one on every page selection, do nothing.
     */
    public void ensureLazyLoad() {
        if (mIsLazyLoad) {
            lazyLoad();
        }
        mIsLazyLoad = false;
    }

    protected void lazyLoad(){

    }

    protected String getSimpleClassName() {
        return getClass().getSimpleName();
    }

    /**
     * Same effect as dismissLoading for any class passed in.
     */
    public void dismissLoadingFor(Class<? extends BaseDialogFragment> clazz) {
        hideLoading();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public String getEnvironmentTag() {
        return getClass().getSimpleName() + ":" + hashCode();
    }

    @Override
    public String getScreenUrl() {
        return getClass().getCanonicalName();
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    /**
     * Page properties sent with automatic screen tracking: the simple class name as "$title" and
     * the stored second-category alias as "examinationID".
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", getSimpleClassName());
        properties.put("examinationID", EduPrefStore.getInstance().getSecondCategoryAlias(getContext()));
        return properties;
    }

    /**
     * The local loading view is hidden only when onViewCreated found one; the superclass hide runs
     * in every case.
     */
    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            hideLoadingView();
        }
        super.hideLoading();
    }

    /**
     * Both gates must pass before applyTheme runs: the hosting activity must support themes and
     * the caller must pass true.
     */
    protected void applyThemeIfEnabled(boolean pendingTheme) {
        if(isThemeEnable()) {
            applyThemeWhen(pendingTheme);
        }
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public boolean isThemeEnable() {
        return ThemeUtils.isThemeSupported(getActivity());
    }

    /**
     * A fresh subscription container on each attach; onDetach unsubscribes it, so work added to it
     * stops when the fragment leaves its activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending HTTP calls tagged with this fragment's simple class name and instance,
        // so another instance of the same class keeps its own.
        HttpUtils.cancelCalls(HttpUtils.getClient(), getEnvironmentTag());
    }

    /**
     * Unregisters before the superclass tears down the view, matching the register in
     * onViewCreated, so theme messages stop once the view is gone.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        subscriptions.unsubscribe();
    }

    /**
     * EventBus calls methods with this name on the main thread; only CHANGETHEME messages trigger
     * a theme refresh.
     */
    public void onEventMainThread(ThemeMessage message) {
        if(message.type == ThemeMessage.Type.CHANGETHEME) {
            applyThemeIfEnabled(true);
        }
    }

    /**
     * Registers for bus events only after the view exists. The loading view is looked up by
     * view_loading only when none is set yet, and it is shown at once, so the fragment starts in
     * the loading state until hideLoading is called.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

        if (mLoadingView == null) {
            mLoadingView = (LoadingDataStatusView) view.findViewById(R.id.view_loading);
            showLoadingView();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            showLoadingView();
        }
        super.showLoading();
    }

    /**
     * Hook that UIHandler calls; empty here, so messages do nothing unless a subclass overrides
     * it.
     */
    protected void handleUiMessage(AppBaseFragment fragmentRef, android.os.Message msg) {
        //在子类中实现，实现具体业务逻辑
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep a destroyed fragment in memory;
     * once it is collected, messages are dropped.
     */
    public static class UIHandler extends Handler {
        private WeakReference<AppBaseFragment> activityRef;

        public UIHandler(AppBaseFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            AppBaseFragment activity = activityRef.get();
            if (activity != null) {
                activity.handleUiMessage(activity, msg);
            }
        }
    }

}
