/*
 * Reports a tap on the mini program entry to StatAgent as an event under the fixed id
 * WechatSale_clickMiniProgram.
 */
package com.lorlanex.android.wechatsale.stat;

import android.content.Context;

import com.lorlanex.android.platform.stat.StatAgent;

public class WechatSaleStat {

    public static void onClickMiniProgram(Context context, String belongPage, String saleName, long saleId,
                                          int position, String entrance, String categoryName,
                                          String courseCategory, String goodsCategory) {
        StatAgent.onEvent(context, "WechatSale_clickMiniProgram");
    }
}
