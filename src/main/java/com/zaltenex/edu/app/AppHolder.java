/*
 * Placeholder layer for an app view: a centred picture with a centred column of type icon,
 * progress bar, message and retry text stacked over it. showLoading, hideLoading and showError
 * only switch which parts of the column are visible. The picture, the icon and the message text
 * are set separately and stay until they are replaced or released.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltenex.ghost.utils.DisplayUtils;

/**
 * What an app view shows while its content is not there: a picture of the content type, a
 * loading state with its message, or an error with a retry button.
 */
public class AppHolder extends FrameLayout {
    private ImageView imageView;
    private ImageView typeIconView;
    private ProgressBar progressBar;
    private TextView messageView;
    private TextView retryView;

    public AppHolder(Context context) {
        this(context, null);
    }

    public AppHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // The picture and the column are both centred in the frame, and the column is added
        // second, so it draws over the picture.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        typeIconView = new ImageView(context);
        column.addView(typeIconView);
        progressBar = new ProgressBar(context);
        column.addView(progressBar);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        column.addView(messageView);
        retryView = new TextView(context);
        retryView.setText("重试");
        retryView.setTextColor(Color.WHITE);
        // The retry text starts hidden, and only showError makes it visible.
        retryView.setVisibility(GONE);
        column.addView(retryView);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * This shows whatever text messageView holds, so after showError it is still the failure text
     * until setLoadingMsg replaces it.
     */
    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(VISIBLE);
        retryView.setVisibility(GONE);
    }

    public void hideLoading() {
        progressBar.setVisibility(GONE);
        messageView.setVisibility(GONE);
        retryView.setVisibility(GONE);
    }

    public void setLoadingMsg(String msg) {
        messageView.setText(msg);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setTypeIcon(int resId) {
        typeIconView.setImageResource(resId);
    }

    /**
     * The main slot shows a larger progress bar.
     */
    public void setProgressBarSize(boolean isMain) {
        // Example: isMain true passes 40 to DisplayUtils.dip2px and the result becomes both width
        // and height, while false uses 24. The params must be LinearLayout ones because the bar
        // sits inside the column.
        int size = DisplayUtils.dip2px(getContext(), isMain ? 40 : 24);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }

    public void setRetryClick(View.OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }

    public void showError() {
        progressBar.setVisibility(GONE);
        messageView.setText("加载失败");
        messageView.setVisibility(VISIBLE);
        retryView.setVisibility(VISIBLE);
    }

    public void release() {
        hideLoading();
        imageView.setImageDrawable(null);
    }
}
