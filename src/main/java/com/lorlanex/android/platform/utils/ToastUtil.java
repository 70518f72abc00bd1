/*
 * Shows short toasts from a string or a string resource. Every other method forwards to
 * showMessage, so all of them produce the same short toast.
 */
package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int resId) {
        // Resolves the resource with the given context, then shows it as text.
        showMessage(context, context.getString(resId));
    }

    public static void showResMessage(Context context, int resId) {
        showMessage(context, resId);
    }

    public static void showText(Context context, String text) {
        showMessage(context, text);
    }

    public static void showSuccess(Context context, String text) {
        showMessage(context, text);
    }
}
