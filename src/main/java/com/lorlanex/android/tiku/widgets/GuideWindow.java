/*
 * Displays a sequence of guide screens in one full-screen, focusable popup with a translucent dark
 * background. The caller's factory builds the view for each step index and receives the window as
 * the pedometer, so a step's view moves the guide on by calling next. Windows come only from show,
 * so every guide starts at step 0 and runs HOME_GUIDE_STEPS steps, each new view replacing the
 * last.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-screen popup that walks the user through guide steps, one view per step; moving past the
 * last step closes it.
 */
public class GuideWindow extends PopupWindow implements GuidePedometer {

    /** Steps of the home guide. */
    public static final int HOME_GUIDE_STEPS = 5;

    public interface GuideViewFactory {
        View onCreateView(GuidePedometer pedometer, int index);
    }

    private final FrameLayout container;
    private final GuideViewFactory factory;
    private final int stepCount;
    private int index;

    private GuideWindow(Activity activity, GuideViewFactory factory, int stepCount) {
        super(new FrameLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.container = (FrameLayout) getContentView();
        this.factory = factory;
        this.stepCount = stepCount;
        // An alpha of 0x99 out of 0xFF gives black at about 60 percent opacity.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x99, 0, 0, 0)));
    }

    public static GuideWindow show(Activity activity, View parent, GuideViewFactory factory) {
        GuideWindow window = new GuideWindow(activity, factory, HOME_GUIDE_STEPS);
        window.showStep(0);
        window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        return window;
    }

    private void showStep(int step) {
        index = step;
        container.removeAllViews();
        container.addView(factory.onCreateView(this, step));
    }

    @Override
    public void next() {
        // With 5 steps, indices 0 to 4 are shown, and calling next on index 4 dismisses the window
        // instead.
        if (index + 1 < stepCount) {
            showStep(index + 1);
        } else {
            dismiss();
        }
    }
}
