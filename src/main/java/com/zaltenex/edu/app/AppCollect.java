/*
 * Groups every AppView of one AppType so that layout, slot and orientation changes reach all of
 * them at once. currentLayout records the bounds last applied by applyLayout, setLayout or
 * setBounds. animateToLayout starts from those bounds and interpolates toward a target, with the
 * collection itself acting as the animator's update listener. applyLayout also makes the views
 * visible, whereas setLayout and setBounds change bounds only.
 */
package com.zaltenex.edu.app;

import android.animation.ValueAnimator;

import com.zaltenex.ghost.model.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;

public class AppCollect implements ValueAnimator.AnimatorUpdateListener {
    private static final String TAG = "LC:AppCollect";
    private List<AppView> views = new ArrayList<>();
    /**
     * Updated on every bounds change, including each animation frame, so it always reflects what
     * the views currently have.
     */
    private AppLayout currentLayout = new AppLayout();
    private AppLayout startLayout = new AppLayout();
    private AppLayout endLayout = new AppLayout();
    private AppType type;
    private ValueAnimator animator;

    public AppCollect(AppType appType) {
        type = appType;
    }

    public AppType getType() {
        return type;
    }

    public List<AppView> getViews() {
        return views;
    }

    public void hideAll() {
        for (AppView appView : views) {
            appView.hide();
        }
    }

    /**
     * Reads each view's logical showing flag, not its Android visibility, so hideAll and
     * applyLayout do not change the result.
     */
    public boolean isAnyShowing() {
        boolean showing = false;
        for (AppView appView : views) {
            if (appView.isShowing()) {
                showing = true;
                break;
            }
        }
        return showing;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Interpolates each field linearly: a width going from 100 to 300 at ratio 0.25 gives 100
        // + 200 * 0.25 = 150, cast to int.
        float ratio = (float) animation.getAnimatedValue();
        if (ratio >= 100) {
            setLayout(endLayout);
        } else {
            setBounds((int) (startLayout.getWidth() + (endLayout.getWidth() - startLayout.getWidth()) * ratio),
                    (int) (startLayout.getHeight() + (endLayout.getHeight() - startLayout.getHeight()) * ratio),
                    (int) (startLayout.getTopMargin() + (endLayout.getTopMargin() - startLayout.getTopMargin()) * ratio),
                    (int) (startLayout.getLeftMargin() + (endLayout.getLeftMargin() - startLayout.getLeftMargin()) * ratio));
        }
    }
    public void addView(AppView appView) {
        views.add(appView);
    }

    /**
     * Unlike setLayout, this also makes every view visible.
     */
    public void applyLayout(AppLayout layout) {
        currentLayout.set(layout);
        for(AppView view: views) {
            view.setBounds(layout.getWidth(), layout.getHeight(), layout.getTopMargin(), layout.getLeftMargin());
            view.show();
        }
    }

    public void setScreenOrientation(ScreenOrientation orientation) {
        for(AppView view: views) {
            view.setScreenOrientation(orientation);
        }
    }

    public void setAppSlot(AppSlot appSlot) {
        for(AppView view: views) {
            view.setAppSlot(appSlot);
        }
    }
    /**
     * 设置layout
     * @param newLayout
     */
    public void setLayout(AppLayout newLayout) {
        currentLayout.set(newLayout);
        for(AppView view: views) {
            view.setBounds(newLayout.getWidth(), newLayout.getHeight(), newLayout.getTopMargin(), newLayout.getLeftMargin());
        }
    }

    /**
     * 设置layout
     * @param width
     * @param height
     * @param topMargin
     * @param leftMargin
     */
    public void setBounds(int width, int height, int topMargin, int leftMargin) {
        currentLayout.set(width, height, topMargin, leftMargin);
        for (AppView view : views) {
            view.setBounds(width, height, topMargin, leftMargin);
        }
    }

    public void animateToLayout(AppLayout newLayout, long duration) {
        // Update listeners are removed before cancel, so the old animator cannot push bounds after
        // the new one starts.
        if (animator != null && animator.isRunning()) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        // Starting from currentLayout, which each frame updates, lets a retarget in mid-animation
        // continue from the current position instead of jumping.
        startLayout.set(currentLayout);
        endLayout.set(newLayout);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.setTarget(this);
        animator.start();
    }
}
