/*
 * Converts dp to whole pixels using the screen density.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {

    public static int dp2px(float dp) {
        // Uses system metrics, so no Context is needed. Adding 0.5 before the cast rounds: 1.5 dp
        // at density 3 gives (int)(4.5+0.5) = 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
