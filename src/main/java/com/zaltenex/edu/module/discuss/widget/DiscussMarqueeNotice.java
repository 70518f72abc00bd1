package com.zaltenex.edu.module.discuss.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The notice line over the portrait video (lc_marquee_notice in the classroom's layout), handed to
 * FloatActionView.
 */
public class DiscussMarqueeNotice extends TextView {

    /**
     * Made from the classroom's layout, hence the constructor with the AttributeSet.
     */
    public DiscussMarqueeNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
