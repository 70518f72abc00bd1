/*
 * Overlay frame that switches between a centered spinner and a centered message by an integer
 * state; setEmptyContent must come before state 3 is set, since the empty icon and text are read
 * only then, and a tap on the layout reaches the retry listener only in state 2.
 */
package com.lorlanex.android.tiku.offlinecourse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a page by state: 1 loading, 2 failed (a tap retries), 3 nothing to show.
 */
public class LoadingLayout extends FrameLayout {

    public interface OnLoadingLayoutListener {
        void onRetry(LoadingLayout loadingLayout);
    }

    private final ProgressBar progress;
    private final TextView message;
    private int emptyIcon;
    private int emptyText;
    /**
     * Starts at 0, which is none of the three states, so taps do nothing until setState is called.
     */
    private int state;
    private OnLoadingLayoutListener listener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (state == 2 && listener != null) {
                listener.onRetry(this);
            }
        });
    }

    public void setLoadingLayoutListener(OnLoadingLayoutListener listener) {
        this.listener = listener;
    }

    public void setEmptyContent(int icon, int text) {
        this.emptyIcon = icon;
        this.emptyText = text;
    }

    public void setState(int state) {
        this.state = state;
        progress.setVisibility(state == 1 ? VISIBLE : GONE);
        message.setVisibility(state == 1 ? GONE : VISIBLE);
        if (state == 2) {
            // The failure message clears any empty-state icon left over from state 3.
            message.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            message.setText("加载失败，点击重试");
        } else if (state == 3) {
            // emptyIcon is used as a drawable resource id above the text and emptyText as a string
            // resource id.
            message.setCompoundDrawablesWithIntrinsicBounds(0, emptyIcon, 0, 0);
            message.setText(emptyText);
        }
    }

    public int getState() {
        return state;
    }

    public CharSequence getMessage() {
        return message.getText();
    }
}
