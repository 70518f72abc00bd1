/*
 * Shows a toast with the given text for the short duration.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
