package com.velrono.data.server.discover.entity;

/**
 * A goods picked in a specification window.
 */
public class GoodsInfo {
    /**
     * Stays 0 until setGoodsId is called.
     */
    private int goodsId;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }
}
