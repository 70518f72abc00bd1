/*
 * Keeps at most one non-cancelable progress dialog in a static field. Showing a new dialog first
 * dismisses the previous one. showDialog and dismissDialog behave exactly like show and dismiss.
 */
package com.lorlanex.android.platform.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal progress dialog at a time.
 */
public class ProgressDialogUtil {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        // The back key and outside taps can't close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // Even when dismissing throws, the field is still cleared afterwards, so the next
                // show starts fresh.
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window is already gone
                }
            }
            dialog = null;
        }
    }

    public static void showDialog(Context context) {
        show(context);
    }

    public static void dismissDialog() {
        dismiss();
    }
}
