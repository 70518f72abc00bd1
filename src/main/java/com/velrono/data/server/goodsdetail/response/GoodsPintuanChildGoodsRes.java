/*
 * Response that carries, in data, the user's joined group-buy and the group-buy prices of its
 * child goods.
 */
package com.velrono.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanInfo;

public class GoodsPintuanChildGoodsRes extends BaseRes {

    public GoodsPinTuanInfo data;
}
