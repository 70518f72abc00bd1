/*
 * TextView that shows a price prefixed with the yuan sign, or a fixed label in its place.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A price: "¥" and the amount, or "免费".
 */
public class PriceView extends TextView {

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(CharSequence price) {
        // setText followed by append replaces any old text; for example, "49.90" shows as ¥49.90.
        setText("¥");
        append(price);
    }

    public void setPriceColor(int color) {
        setTextColor(color);
    }

    public void showFree() {
        setText("免费");
    }
}
