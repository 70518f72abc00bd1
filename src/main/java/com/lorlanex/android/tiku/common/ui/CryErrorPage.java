package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The page shown in place of a list that has nothing to show: a message.
 */
public class CryErrorPage extends TextView {

    public CryErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public CryErrorPage setErrorDest(String text) {
        setText(text);
        return this;
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
