/*
 * Vertical, centred layout built in code from a face image above a line of text. It starts hidden
 * and show switches it on or off. The text setters return the page so calls can be chained.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;

/**
 * A page telling that loading failed, under a crying face; the face is what a tap on the page
 * reaches (its id is R.id.iv_error_page).
 */
public class CryErrorPage extends LinearLayout {

    private final ImageView face;
    private final TextView dest;

    public CryErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        face = new ImageView(context);
        // The id is set in code so that callers can find the face even though it does not come
        // from XML.
        face.setId(R.id.iv_error_page);
        face.setImageResource(R.drawable.ic_cry_error);
        dest = new TextView(context);
        addView(face);
        addView(dest);
        // Starts GONE, so it takes no space until show(true) is called.
        setVisibility(GONE);
    }

    public CryErrorPage setErrorDest(String text) {
        dest.setText(text);
        return this;
    }

    /**
     * Adds to the current text: setErrorDest("Failed").appendDest(", retry") shows "Failed,
     * retry".
     */
    public CryErrorPage appendDest(String text) {
        dest.append(text);
        return this;
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Returns the text currently shown, including anything added by appendDest.
     */
    public CharSequence getErrorDest() {
        return dest.getText();
    }

    /**
     * Sends the listener to the face, so taps on the rest of the page do nothing.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        face.setOnClickListener(listener);
    }
}
