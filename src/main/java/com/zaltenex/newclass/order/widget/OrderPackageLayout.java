package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pair (package) goods offered with the order.
 */
public class OrderPackageLayout extends BaseProxySignHandleView {

    public OrderPackageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
