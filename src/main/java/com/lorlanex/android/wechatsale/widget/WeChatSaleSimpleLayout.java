/*
 * Builds a row in code, with a name label that takes the spare width and an add button, and
 * remembers the last bean it was given so that a tap on the button reports that bean to the
 * listener.
 */
package com.lorlanex.android.wechatsale.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;

/**
 * The sale teacher's card: name and the add button.
 */
public class WeChatSaleSimpleLayout extends LinearLayout {

    private final TextView nameView;
    private final TextView addView;
    private ISaleBean saleBean;

    public WeChatSaleSimpleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        addView = new TextView(context);
        addView.setText("加微信");
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(addView);
    }

    public void setWechatAddClickListener(OnWechatAddClickListener listener) {
        // The bean is read at tap time, so a tap before setSaleInfo passes null, and a later
        // setSaleInfo changes which bean is passed.
        addView.setOnClickListener(v -> listener.onAddClick(v, saleBean));
    }

    public void setSaleInfo(ISaleBean saleBean, String belongPage, boolean showDescription) {
        this.saleBean = saleBean;
        nameView.setText(saleBean.getName());
    }
}
