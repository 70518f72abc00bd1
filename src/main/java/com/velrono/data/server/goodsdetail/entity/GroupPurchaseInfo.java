package com.velrono.data.server.goodsdetail.entity;

/**
 * A group-buy that can be joined, and how many it still lacks.
 */
public class GroupPurchaseInfo {
    private long id;
    /**
     * Both fields are private and read only through their getters.
     */
    private int lackNum;

    public long getId() {
        return id;
    }

    public int getLackNum() {
        return lackNum;
    }
}
