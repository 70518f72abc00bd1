package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a page while its data loads.
 */
public class LoadingDataStatusView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;

    public LoadingDataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        // The bar and the message are centred on top of each other. Only one of them is visible at
        // a time.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        // Hidden until an empty or error message is shown.
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The load failed: shown, and a tap (the click listener the page sets) loads again.
     */
    public void showErrorView() {
        showMessage("加载失败，点击重试");
    }

    /**
     * Nothing to show, with the page's message.
     */
    public void showEmptyView(String message) {
        showMessage(message);
    }

    /**
     * The throwable is not shown. Every failure gets the same retry message.
     */
    public void showErrorView(Throwable throwable) {
        showErrorView();
    }

    public void showLoadingProgressBar() {
        // Shows the view again, even after hide.
        setVisibility(VISIBLE);
        // Hides a message left over from an earlier load.
        messageView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * The loading ends: an empty or error message shown meanwhile stays.
     */
    public void hideLoadingProgressBar() {
        if (messageView.getVisibility() != VISIBLE) {
            hide();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The text last shown, even while it is hidden.
     */
    public CharSequence getMessage() {
        return messageView.getText();
    }

    /**
     * Replaces the bar with the message and shows the whole view.
     */
    private void showMessage(String message) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }
}
