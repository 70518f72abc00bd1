/*
 * Callback for a tap on add, which gets the tapped view and its sale bean.
 */
package com.lorlanex.android.wechatsale.listener;

import android.view.View;

import com.velrono.data.server.wechatsale.entity.ISaleBean;

public interface OnWechatAddClickListener {
    void onAddClick(View view, ISaleBean saleBean);
}
