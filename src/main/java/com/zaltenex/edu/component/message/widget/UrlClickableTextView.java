/*
 * setData must be used instead of setText. Linkify marks web URLs only in the text already set,
 * and the movement method is what makes the link spans answer taps.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text whose web links can be tapped.
 */
public class UrlClickableTextView extends TextView {

    public UrlClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CharSequence text) {
        setText(text);
        Linkify.addLinks(this, Linkify.WEB_URLS);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
