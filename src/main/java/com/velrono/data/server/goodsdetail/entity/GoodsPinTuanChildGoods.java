/*
 * Pairs a goods id with its group-buy price; these entries are listed by
 * GoodsPinTuanInfo.getGoods.
 */
package com.velrono.data.server.goodsdetail.entity;

public class GoodsPinTuanChildGoods {
    private int goodsId;
    private float pinTuanPrice;

    public int getGoodsId() {
        return goodsId;
    }

    public float getPinTuanPrice() {
        return pinTuanPrice;
    }
}
