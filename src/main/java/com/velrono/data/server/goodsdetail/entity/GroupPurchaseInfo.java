package com.velrono.data.server.goodsdetail.entity;

/**
 * A group-buy that can be joined.
 */
public class GroupPurchaseInfo {
    private long id;

    public long getId() {
        return id;
    }
}
