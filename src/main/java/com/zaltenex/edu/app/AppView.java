/*
 * Base FrameLayout for a single app window whose bounds, slot and orientation are pushed in by
 * AppCollect and AppControl. Each setter acts only on a real change and then calls an empty hook
 * that subclasses override. The showing flag is a logical state kept apart from Android
 * visibility: show() and hide() change only visibility. setShowing updates the flag and
 * clickability and posts OnAppViewVisibilityChangedEvent, which AppControl uses to assign or
 * release slots. Subclasses supply init() and may override initViews, which inflates three action
 * buttons into this view.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.common.message.OnAppViewVisibilityChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.LayoutUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public abstract class AppView extends FrameLayout {
    private static final String TAG = "LC:AppView";
    /**
     * 屏幕方向
     */
    private ScreenOrientation screenOrientation;
    /**
     * 应用Slot
     */
    private AppSlot appSlot;
    /**
     * 应用类型
     */
    private AppType appType;
    /**
     * 展示
     */
    protected boolean showing;
    /**
     * 按钮-关闭
     */
    protected ImageView closeButton;
    /**
     * 按钮-左展示
     */
    protected ImageView showLeftButton;
    /**
     * 按钮-右展示
     */
    protected View showRightButton;
    /**
     * 布局宽度
     */
    private int layoutWidth;
    /**
     * 布局高度
     */
    private int layoutHeight;
    /**
     * 布局上边距
     */
    private int layoutTopMargin;
    /**
     * 布局左边距
     */
    private int layoutLeftMargin;

    public AppView(Context context) {
        super(context);
        // Defaults are set before init and initViews run. init is called from this constructor, so
        // a subclass's own field initializers have not run yet when it executes.
        screenOrientation = ScreenOrientation.None;
        appType = AppType.None;
        appSlot = AppSlot.None;
        showing = false;
        init(context);
        initViews();
    }

    private void updateClickable() {
        // Example: a showing view in Second is clickable; the same view in Main or FixedMain, or
        // any view that is not showing, is not.
        boolean clickable = getAppSlot() != AppSlot.Main && getAppSlot() != AppSlot.FixedMain && isShowing();
        setClickable(clickable);
    }

    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the action layout to this view. All three buttons start hidden, and subclasses
        // can reveal them through setButtonVisibility.
        View rootView = inflater.inflate(R.layout.lc_app_action, this, true);

        closeButton = (ImageView) rootView.findViewById(R.id.lc_app_action_close);
        closeButton.setClickable(true);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onCloseClicked();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        showLeftButton = (ImageView) rootView.findViewById(R.id.lc_app_action_show_left);
        showLeftButton.setClickable(true);
        showLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onShowLeftClicked();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        showRightButton = rootView.findViewById(R.id.lc_app_action_show_right);
        showRightButton.setClickable(true);
        showRightButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onShowRightClicked();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        setButtonVisibility(false, false, false);
    }

    public void setBounds(int width, int height, int topMargin, int leftMargin) {
        // Stored bounds start at zero, so a first call with all zeros changes nothing and does not
        // reach onLayoutSizeChanged. Any real change sets the layout params and passes the new
        // size to the hook.
        if (layoutWidth != width
            || layoutHeight != height
            || layoutTopMargin != topMargin
            || layoutLeftMargin != leftMargin) {
            layoutWidth = width;
            layoutHeight = height;
            layoutTopMargin = topMargin;
            layoutLeftMargin = leftMargin;
            LayoutUtils.setLayoutParams(this, width, height, topMargin, leftMargin);
            onLayoutSizeChanged(width, height);
        }
    }

    public AppSlot getAppSlot() {
        return appSlot;
    }

    public AppType getAppType() {
        return appType;
    }

    protected int getLayoutHeight() {
        return layoutHeight;
    }

    protected int getLayoutLeftMargin() {
        return layoutLeftMargin;
    }

    protected int getLayoutTopMargin() {
        return layoutTopMargin;
    }

    protected int getLayoutWidth() {
        return layoutWidth;
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        // Changes only Android visibility; isShowing and clickability are unaffected and no event
        // is posted.
        setVisibility(GONE);
    }

    public void setAppSlot(AppSlot appSlot) {
        if (this.appSlot != appSlot) {
            // Clickability is refreshed before onSlotChanged, so the hook sees the new state.
            this.appSlot = appSlot;
            updateClickable();
            onSlotChanged(appSlot);
        }
    }

    public void setAppType(AppType appType) {
        this.appType = appType;
    }

    /**
     * 色值设置
     * @param color
     */
    public void setColor(int color) {
    }

    /**
     * 图标设置
     * @param resId
     */
    public void setIcon(int resId) {
    }

    public void setLayout(AppLayout layout) {
        setBounds(layout.getWidth(), layout.getHeight(), layout.getTopMargin(), layout.getLeftMargin());
    }

    public void setLeftButton(int resId) {
        // Sets the image of closeButton, the same view whose clicks go to onCloseClicked.
        closeButton.setImageResource(resId);
    }

    public void setScreenOrientation(ScreenOrientation screenOrientation) {
        if (this.screenOrientation != screenOrientation) {
            this.screenOrientation = screenOrientation;
            onOrientationChanged(screenOrientation);
        }
    }

    public void setShowing(boolean showing) {
        if (this.showing != showing) {
            // Order: flag, clickability, hook, then the bus event, so listeners such as AppControl
            // read the updated flag.
            this.showing = showing;
            updateClickable();
            onShowingChanged(showing);
            OnAppViewVisibilityChangedEvent onAppViewVisibilityChangedEvent = new OnAppViewVisibilityChangedEvent(getAppType(), showing);
            EventBus.getDefault().post(onAppViewVisibilityChangedEvent);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    protected void setButtonVisibility(boolean isShowClose, boolean isShowLeft, boolean isShowRight) {
        // Only closeButton is checked, because initViews assigns all three buttons together;
        // before that the call is skipped.
        if (closeButton != null) {
            closeButton.setVisibility(isShowClose ? VISIBLE : GONE);
            showLeftButton.setVisibility(isShowLeft ? VISIBLE : GONE);
            showRightButton.setVisibility(isShowRight ? VISIBLE : GONE);
        }
    }

    protected void onCloseClicked() {
    }

    public void onLayoutSizeChanged(int width, int height) {
    }

    protected void onOrientationChanged(ScreenOrientation orientation) {
    }

    protected void onShowingChanged(boolean showing) {
    }

    protected void onShowLeftClicked() {
    }

    protected void onShowRightClicked() {
    }

    protected void onSlotChanged(AppSlot appSlot) {
    }

    public void onReset() {
    }

    public abstract void init(Context context);
}
