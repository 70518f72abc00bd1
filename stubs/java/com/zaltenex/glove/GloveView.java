/*
 * Stands in for the whiteboard renderer's drawing surface: a plain view that draws nothing.
 */
package com.zaltenex.glove;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GloveView extends FrameLayout {

    public GloveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GloveSubView createSubView(int x, int y, int width, int height) {
        return new GloveSubView(width, height);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void onDestroy() {
        removeAllViews();
    }
}
