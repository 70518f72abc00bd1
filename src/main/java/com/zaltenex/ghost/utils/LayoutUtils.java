/*
 * Sets a view's size and its top and left margins in one call.
 */
package com.zaltenex.ghost.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutUtils {

    /**
     * Sizes the view and places it by its top and left margins.
     */
    public static void setLayoutParams(View view, int width, int height, int topMargin, int leftMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Reuses params that already support margins. Otherwise, including when the view has no
        // params, it falls back to new FrameLayout params.
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params : new FrameLayout.LayoutParams(width, height);
        margins.width = width;
        margins.height = height;
        margins.topMargin = topMargin;
        margins.leftMargin = leftMargin;
        view.setLayoutParams(margins);
    }
}
