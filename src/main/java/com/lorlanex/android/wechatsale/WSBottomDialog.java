/*
 * Builds a dialog whose content is one text view showing the sale bean's name. Tapping it passes
 * this dialog, the tapped view and the bean to the listener, so the listener can act on the bean
 * and dismiss the dialog itself.
 */
package com.lorlanex.android.wechatsale;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velrono.data.server.wechatsale.entity.ISaleBean;

/**
 * Bottom dialog offering to add the sale teacher through the mini program.
 */
public class WSBottomDialog extends Dialog {

    public interface OnMiniProgramClickListener {
        void onClick(WSBottomDialog dialog, View view, ISaleBean saleBean);
    }

    public WSBottomDialog(Activity activity, ISaleBean saleBean, OnMiniProgramClickListener listener) {
        super(activity);
        TextView content = new TextView(activity);
        content.setText(saleBean.getName());
        content.setOnClickListener(v -> listener.onClick(this, v, saleBean));
        setContentView(content);
    }

    public void showDialog() {
        show();
    }
}
