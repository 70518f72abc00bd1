/*
 * Response whose data, read through getData, says whether the group-buy can still take the order.
 * data stays null unless the response sets it.
 */
package com.velrono.data.server.goodsdetail.response;

import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GoodsPintuanCheckRes extends BaseRes {

    private GoodsPintuanCheckInfo data;

    public GoodsPintuanCheckInfo getData() {
        return data;
    }
}
