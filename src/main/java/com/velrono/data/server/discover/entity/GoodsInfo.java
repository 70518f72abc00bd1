package com.velrono.data.server.discover.entity;

/**
 * A goods picked in a specification window.
 */
public class GoodsInfo {
    private int goodsId;

    public int getGoodsId() {
        return goodsId;
    }
}
