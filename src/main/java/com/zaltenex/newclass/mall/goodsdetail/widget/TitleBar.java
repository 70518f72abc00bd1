/*
 * Builds a horizontal title bar in code: a back text, a title that takes the remaining width, and
 * a frame on the right that holds at most one custom view.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the goods detail page: back, the title, and a custom view on the right.
 */
public class TitleBar extends LinearLayout {

    public interface OnRightClickListener {
        void onRightClick(View view, TitleBar bar);
    }

    private final TextView titleView;
    private final FrameLayout rightLayout;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView backView = new TextView(context);
        backView.setText("返回");
        backView.setOnClickListener(v -> {
            // Back acts only when the view's context is an Activity; in any other context the tap
            // does nothing.
            if (getContext() instanceof android.app.Activity) {
                ((android.app.Activity) getContext()).onBackPressed();
            }
        });
        titleView = new TextView(context);
        rightLayout = new FrameLayout(context);
        addView(backView);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightLayout);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMiddleGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    public void setRightCustomView(View view) {
        // Clearing first keeps the frame to a single child, which getRightCustomView reads at
        // index 0.
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }

    public void setRightCustomVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public View getRightCustomView() {
        // Null until a custom view has been set.
        return rightLayout.getChildCount() > 0 ? rightLayout.getChildAt(0) : null;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        // The click listener sits on the frame, not on the custom view. The listener must be
        // non-null, because the lambda calls it without a check.
        rightLayout.setOnClickListener(v -> listener.onRightClick(v, this));
    }
}
