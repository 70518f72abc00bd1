// Stand-in for the MarqueeView widget library (not served): flips through one line of text per
// item, and tells a listener which line was tapped.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T extends CharSequence> extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener listener;

    public MarqueeView(Context context, AttributeSet attrs) {
        // Unlike the library, this stub reads no mv* attributes from attrs. The flip interval is
        // always 3000 ms, and the text keeps the default TextView style.
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<T> items) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setText(items.get(i));
            textView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
