/*
 * Wraps, under data, a list of GoodsDetailDistributionRollItem, which declares no fields.
 */
package com.velrono.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsDetailDistributionRollRes extends BaseRes {

    public java.util.List<com.velrono.data.server.goodsdetail.entity.GoodsDetailDistributionRollItem> data;
}
