/*
 * Relative layout built in code. It reads android:text and android:contentDescription from the
 * XML, either as resource references or as literal strings, and puts them into a centred title and
 * a right-aligned action. Taps on the action reach the listener together with the bar itself.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;

/**
 * A screen's title bar: the title (android:text) in the middle and an action on the right
 * (android:contentDescription) that tells its listener when tapped.
 */
public class TitleBar extends RelativeLayout {

    public interface OnRightClickListener {
        void onRightClick(View v, TitleBar titleBar);
    }

    private final TextView right;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView title = new TextView(context);
        title.setText(attrText(context, attrs, "text"));
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centred in the whole bar, not in the space left beside the action.
        center.addRule(CENTER_IN_PARENT);
        addView(title, center);
        right = new TextView(context);
        right.setId(R.id.title_bar_right);
        // The contentDescription attribute's value becomes the action's visible label.
        right.setText(attrText(context, attrs, "contentDescription"));
        LayoutParams end = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        end.addRule(ALIGN_PARENT_RIGHT);
        addView(right, end);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        // A later call replaces the earlier listener; passing this lets one listener serve several
        // bars.
        right.setOnClickListener(v -> listener.onRightClick(v, this));
    }

    private static CharSequence attrText(Context context, AttributeSet attrs, String name) {
        // A bar created without XML attributes gets no text in either view.
        if (attrs == null) return null;
        // Only android-namespace attributes are read, so app-namespace attributes are ignored
        // here.
        String ns = "http://schemas.android.com/apk/res/android";
        // A reference such as @string/x gives a nonzero id, which getText resolves; a literal
        // gives 0, and its raw value is returned (null if the attribute is absent).
        int res = attrs.getAttributeResourceValue(ns, name, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(ns, name);
    }
}
