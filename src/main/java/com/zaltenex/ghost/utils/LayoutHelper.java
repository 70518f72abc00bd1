/*
 * Changes only a view's height in its existing layout params. The view must already have layout
 * params, or the assignment throws.
 */
package com.zaltenex.ghost.utils;

import android.view.View;
import android.view.ViewGroup;

public class LayoutHelper {

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
