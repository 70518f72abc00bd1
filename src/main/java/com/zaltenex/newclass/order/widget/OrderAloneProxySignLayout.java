package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods bought alone that need a proxy sign-up form.
 */
public class OrderAloneProxySignLayout extends BaseProxySignHandleView {

    /**
     * All behavior is the base class's; setGoodsList with alone true shows no tick boxes.
     */
    public OrderAloneProxySignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
