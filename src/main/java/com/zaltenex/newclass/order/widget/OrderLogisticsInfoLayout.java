/*
 * Lists the packages of an order as numbered lines and rebuilds them on every setData call.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrono.data.server.entity.UserBuyDelivery;

import java.util.List;

/**
 * The deliveries of an order: one line each, shipped or not.
 */
public class OrderLogisticsInfoLayout extends LinearLayout {

    public OrderLogisticsInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(long orderId, List<UserBuyDelivery> deliveries) {
        removeAllViews();
        // deliveries must not be null; an empty list leaves the layout empty. Numbering starts at
        // 1, and a status of 0 reads as not shipped while any other value reads as shipped.
        for (int i = 0; i < deliveries.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText("包裹" + (i + 1) + (deliveries.get(i).status == 0 ? " 未发货" : " 已发货"));
            addView(textView);
        }
    }
}
