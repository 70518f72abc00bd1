package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar at the top of a screen, holding its back button and title.
 */
public class TitleBar extends LinearLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
