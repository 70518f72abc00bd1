package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a page while its data loads, or tells that loading failed.
 */
public class LoadingDataStatusView extends FrameLayout {

    private final ProgressBar progress;
    private final TextView error;

    public LoadingDataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new TextView(context);
        error.setText("加载失败，点击重试");
        error.setVisibility(GONE);
        addView(error, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showErrorView() {
        progress.setVisibility(GONE);
        error.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public boolean isErrorShown() {
        return getVisibility() == VISIBLE && error.getVisibility() == VISIBLE;
    }
}
