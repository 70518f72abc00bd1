/*
 * Converts dp to pixels using the context's density, rounded to the nearest pixel.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;

/** dp to pixels. */
public class DpUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
