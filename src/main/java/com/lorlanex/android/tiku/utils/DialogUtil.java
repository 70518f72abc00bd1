/*
 * Builds and immediately shows a titled two-button alert dialog whose buttons run callbacks from
 * the caller, and returns the shown dialog so the caller can dismiss it later.
 */
package com.lorlanex.android.tiku.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirmation dialogs.
 */
public class DialogUtil {

    /** Shows a two-button dialog; the runnable of the button pressed runs, a null one does nothing. */
    public static AlertDialog showAlertDialog(Context context, String title, String message,
                                              String positiveText, String negativeText,
                                              final Runnable onPositive, final Runnable onNegative) {
        // The builder's show call creates and displays the dialog at once, and a press on either
        // button also dismisses it, as AlertDialog buttons do by default.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.run();
                    }
                })
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (onNegative != null) {
                        onNegative.run();
                    }
                })
                .show();
    }
}
