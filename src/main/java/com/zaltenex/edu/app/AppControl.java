/*
 * Coordinates where each app window group sits on screen. It combines one AppCollect per AppType
 * except None, a DisplayManager that assigns types to slots, and ViewLayout, which turns
 * orientation, slot and window count into bounds. It registers on the default EventBus in its
 * constructor and reacts on the main thread to visibility changes posted by AppView, main-display
 * swaps, slide visibility and view changes; each time it recomputes the layout count and re-lays
 * the slotted apps. The Control group is placed only in portrait with more than one window.
 * unregister() must be called when done, since the bus keeps this object registered.
 */
package com.zaltenex.edu.app;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppPositionCountChangedEvent;
import com.zaltenex.edu.app.common.message.OnAppViewChangeEvent;
import com.zaltenex.edu.app.common.message.OnAppViewVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AppControl {
    /**
     * 屏幕方向
     */
    private ScreenOrientation orientation;
    /**
     * 展示插槽管理
     */
    private DisplayManager displayManager = new DisplayManager();
    /**
     * App集合
     */
    private Map<AppType, AppCollect> collects = new HashMap<>();
    /**
     * Manual control mode; when it is on, setControlEnabled pins the Control group to the fixed
     * main layout.
     */
    private boolean controlEnabled = false;

    public AppControl() {
        collects.put(AppType.Course, new AppCollect(AppType.Course));
        collects.put(AppType.Teacher, new AppCollect(AppType.Teacher));
        collects.put(AppType.Other, new AppCollect(AppType.Other));
        collects.put(AppType.Student, new AppCollect(AppType.Student));
        collects.put(AppType.Control, new AppCollect(AppType.Control));
        // From here until unregister(), events posted on the default bus reach this instance.
        EventBus.getDefault().register(this);
        controlEnabled = false;
    }

    private int getDisplayCount() {
        return displayManager.getShownAppCount();
    }

    /**
     * 获取布局个数
     * @return
     */
    private int getLayoutCount() {
        // Example: three shown apps with no Other view showing count as 2; two shown apps with
        // Other showing stay 2; a single shown app stays 1 whatever Other does.
        int displayCount = displayManager.getShownAppCount();
        AppCollect other = collects.get(AppType.Other);
        // 其他应用非显示且展示个数大于等于2 则不计算对应应用
        if (!other.isAnyShowing() && displayCount >= 2) {
            return displayCount - 1;
        }
        return displayCount;
    }

    /**
     * In landscape only, lays every slotted app out as if it were the only window (count 1); in
     * portrait it does nothing.
     */
    private void resetLandscapeSlots() {
        if (orientation == ScreenOrientation.Landscape) {
            Map<AppType, AppSlot> appSlots = displayManager.getAppSlots();
            for (Map.Entry<AppType, AppSlot> entry : appSlots.entrySet()) {
                layoutApp(entry.getKey(), entry.getValue(), 1);
            }
        }
    }

    /**
     * Landscape counterpart that uses the real layout count; it is applied when the slide becomes
     * visible.
     */
    private void applyLandscapeLayout() {
        if (orientation == ScreenOrientation.Landscape) {
            int layoutCount = getLayoutCount();
            Map<AppType, AppSlot> appSlots = displayManager.getAppSlots();
            for (Map.Entry<AppType, AppSlot> entry : appSlots.entrySet()) {
                layoutApp(entry.getKey(), entry.getValue(), layoutCount);
            }
        }
    }

    /**
     * Same work as relayoutAll, but the count is computed here.
     */
    private void layoutAll() {
        int count = getLayoutCount();
        Map<AppType, AppSlot> appSlots = displayManager.getAppSlots();
        for (Map.Entry<AppType, AppSlot> entry : appSlots.entrySet()) {
            layoutApp(entry.getKey(), entry.getValue(), count);
        }
        layoutControl(count);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取手动控制模式是否打开
     * @return true 打开 false 关闭
     */
    public boolean isControlEnabled() {
        return controlEnabled;
    }

    public boolean isOtherShowing() {
        return collects.get(AppType.Other).isAnyShowing();
    }

    /**
     * 第二个插槽是否有App占用
     */
    public boolean isSecondSlotOccupied() {
        // Requires a type in Second and, in addition, either an Other view showing or an app in
        // Third; an app in Second on its own does not count.
        return displayManager.getSlotType(AppSlot.Second) != AppType.None && (isOtherShowing() || isThirdSlotOccupied());
    }

    public boolean isThirdSlotOccupied() {
        return displayManager.getSlotType(AppSlot.Third) != AppType.None;
    }

    public void onEventMainThread(ChangeMainDisplayEvent displayEvent) {
        handleMainDisplayChange(displayEvent.getAppType());
    }

    private void refreshAfterTypeChange(AppType appType) {
        // Re-lays and posts the new count, with removed set, only when DisplayManager reports that
        // the slot set changed; otherwise nothing happens.
        boolean changed = displayManager.removeApp(appType);
        if (changed) {
            int count = getLayoutCount();
            relayoutAll(count);
            OnAppPositionCountChangedEvent positionCountChangedEvent = new OnAppPositionCountChangedEvent(count);
            positionCountChangedEvent.removed = true;
            EventBus.getDefault().post(positionCountChangedEvent);
        }
    }

    private void handleMainDisplayChange(AppType appType) {
        AppType oldMain = displayManager.getSlotType(AppSlot.Main);
        // The count is taken before the swap. The old main is laid out first, then the new main,
        // each in the slot DisplayManager gave it after the swap.
        int count = getLayoutCount();
        boolean swapped = displayManager.swapApps(oldMain, appType);
        if (swapped) {
            // 先改变原主窗口应用布局
            layoutApp(oldMain, displayManager.getSlot(oldMain), count);
            // 改变新主窗口应用布局
            layoutApp(appType, displayManager.getSlot(appType), count);
            // With more than two windows the remaining slots are re-laid too; layoutAll also
            // covers the Control group.
            if (getDisplayCount() > 2) {
                layoutAll();
            } else {
                layoutControl(count);
            }
        } else {
            layoutControl(count);
        }
    }

    /**
     * 设置手动UI控制
     * @param enable true 打开 false 关闭
     */
    public void setControlEnabled(boolean enable) {
        // Enabling gives the Control group the fixed main bounds through setLayout, which does not
        // show its views. Disabling falls back to layoutControl, which shows or hides the group by
        // count and orientation.
        controlEnabled = enable;
        if (controlEnabled) {
            AppLayout layout = ViewLayout.getFixedMainLayout();
            AppCollect control = collects.get(AppType.Control);
            control.setLayout(layout);
        } else {
            int count = getLayoutCount();
            layoutControl(count);
        }
    }

    public void onEventMainThread(OnAppViewVisibilityChangedEvent event) {
        updateVisibility(event.getAppType(), event.isShowing());
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        // A visible slide uses the full layout count in landscape; a hidden one resets each slot
        // to the single-window layout.
        if (event.isVisible()) {
            applyLandscapeLayout();
        } else {
            resetLandscapeSlots();
        }
    }

    public void onEventMainThread(OnAppViewChangeEvent event) {
        // When the changed view is showing, only the Control group is refreshed; otherwise every
        // slot and the Control group are re-laid.
        if (event.showing) {
            int count = getLayoutCount();
            layoutControl(count);
        } else {
            layoutAll();
        }
    }

    public void addAppView(AppType appType, AppView appView) {
        // Types without a collection, such as None, are ignored.
        AppCollect collect = collects.get(appType);
        if (collect != null) {
            collect.addView(appView);
        }
    }

    /**
     * 布局控制台
     * @param count
     */
    private void layoutControl(int count) {
        // 仅竖屏且多于1个窗口时显示控制台
        if (count > 1 && orientation == ScreenOrientation.Portrait) {
            // applyLayout also shows the Control views. In landscape this method always takes the
            // hide branch, so the control console never appears there.
            AppLayout slotLayout = ViewLayout.getAppLayout(orientation, AppSlot.Control, count);
            AppCollect collect = collects.get(AppType.Control);
            collect.applyLayout(slotLayout);
            collect.setAppSlot(AppSlot.Control);
            collect.setScreenOrientation(orientation);
        } else {
            AppCollect collect = collects.get(AppType.Control);
            collect.hideAll();
        }
    }

    /**
     * 设置屏幕方向
     * @param screenOrientation
     */
    public void setScreenOrientation(ScreenOrientation screenOrientation) {
        orientation = screenOrientation;
        // 竖屏完整布局展示
        if (orientation == ScreenOrientation.Portrait ||
                (OrientationSetting.landscapeFullLayout && orientation == ScreenOrientation.Landscape)) {
            layoutAll();
        } else if (orientation == ScreenOrientation.Landscape) {
            int count = getLayoutCount();
            layoutControl(count);
        }
    }

    /**
     * 更新可见性
     * @param appType App类型
     * @param isShowing true 展示 false 隐藏
     */
    private void updateVisibility(AppType appType, boolean isShowing) {
        // A FixedMain app is re-laid with the raw shown count rather than getLayoutCount, whether
        // it is showing or hiding.
        AppSlot currentSlot = displayManager.getSlot(appType);
        if (currentSlot == AppSlot.FixedMain) {
            // 布局
            layoutApp(appType, currentSlot, displayManager.getShownAppCount());
        } else {
            // AppView posts this event after updating its flag, so isAnyShowing here already sees
            // the new state.
            if (isShowing) {
                if (currentSlot == AppSlot.None) {
                    // 加入展示
                    refreshAppType(appType);
                } else if (appType == AppType.Other) {
                    AppCollect collect = collects.get(appType);
                    boolean anyShowing = collect.isAnyShowing();
                    // Other keeps its slot while hidden and counts again once it shows
                    if (anyShowing) {
                        relayoutAll(getLayoutCount());
                    }
                }
            } else {
                // Other keeps its slot when hidden and only triggers a relayout once none of its
                // views shows. Every other type leaves its slot only when the last of its views
                // hides.
                if (currentSlot != AppSlot.None || appType == AppType.Other) {
                    if (appType == AppType.Other) {
                        AppCollect collect = collects.get(appType);
                        boolean anyShowing = collect.isAnyShowing();
                        if (!anyShowing) {
                            relayoutAll(getLayoutCount());
                        }
                    } else {
                        AppCollect collect = collects.get(appType);
                        if (!collect.isAnyShowing()) {
                            refreshAfterTypeChange(appType);
                        }
                    }
                }
            }
        }
    }

    private void refreshAppType(AppType appType) {
        // Re-lays only when DisplayManager reports that adding the type changed the slot set.
        boolean changed = displayManager.addApp(appType);
        if (changed) {
            int count = getLayoutCount();
            relayoutAll(count);
        }
    }

    private void relayoutAll(int count) {
        Map<AppType, AppSlot> appSlots = displayManager.getAppSlots();
        for (Map.Entry<AppType, AppSlot> entry : appSlots.entrySet()) {
            layoutApp(entry.getKey(), entry.getValue(), count);
        }
        layoutControl(count);
    }

    private void layoutApp(AppType type, AppSlot slot, int count) {
        // Applies bounds at once; animateApp below uses the same layout lookup but animates toward
        // it.
        AppLayout layout = ViewLayout.getAppLayout(orientation, slot, count);
        AppCollect appCollect = collects.get(type);
        appCollect.setLayout(layout);
        appCollect.setAppSlot(slot);
        appCollect.setScreenOrientation(orientation);
    }


    private void animateApp(AppType type, AppSlot slot, int count, long duration) {
        AppLayout layout = ViewLayout.getAppLayout(orientation, slot, count);
        AppCollect appCollect = collects.get(type);
        appCollect.animateToLayout(layout, duration);
        appCollect.setAppSlot(slot);
        appCollect.setScreenOrientation(orientation);
    }
}
