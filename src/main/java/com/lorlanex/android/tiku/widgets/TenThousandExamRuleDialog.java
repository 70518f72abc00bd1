/*
 * Wraps an alert dialog that is built once from the model and shows the model's rule text under a
 * fixed title, with a single button that only closes it.
 */
package com.lorlanex.android.tiku.widgets;

import android.app.AlertDialog;
import android.content.Context;

import com.lorlanex.android.tiku.model.TenThousandExamModel;

/**
 * The rules of a mock exam event.
 */
public class TenThousandExamRuleDialog {

    private final AlertDialog dialog;

    public TenThousandExamRuleDialog(Context context, TenThousandExamModel model) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("模考规则")
                .setMessage(model.rule)
                .setPositiveButton("我知道了", null)
                .create();
    }

    public void showDialog() {
        dialog.show();
    }
}
