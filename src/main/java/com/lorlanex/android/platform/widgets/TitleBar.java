/*
 * FrameLayout holding one TextView, created in the constructor, that shows the screen title.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's title bar with its title in the middle.
 */
public class TitleBar extends FrameLayout {

    private final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        // Wrap-content width with centre gravity places the title in the horizontal middle of the
        // bar; match-parent height makes it span the bar's full height.
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public CharSequence getTitle() {
        return title.getText();
    }
}
