/*
 * Converts dp to pixels by scaling with screen density and rounding: 10 dp at density 2.75 gives
 * 27.5 plus 0.5, which is 28.
 */
package com.zaltenex.whiteboard;

import android.content.Context;

/** Screen size helpers. */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
