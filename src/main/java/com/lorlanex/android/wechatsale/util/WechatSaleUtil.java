/*
 * Derives the feed type from Network; a type that is null, or not exactly lowercase wifi, gives 2.
 */
package com.lorlanex.android.wechatsale.util;

import android.content.Context;

import com.lorlanex.android.platform.utils.Network;

public class WechatSaleUtil {

    /**
     * 话术类型: 1 on wifi, 2 otherwise.
     */
    public static int getFeedType(Context context) {
        return "wifi".equals(Network.getCurrent(context).type) ? 1 : 2;
    }
}
