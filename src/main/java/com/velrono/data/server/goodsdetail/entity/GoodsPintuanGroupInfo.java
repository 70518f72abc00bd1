package com.velrono.data.server.goodsdetail.entity;

import java.util.List;

/**
 * The group buys of a goods: how many made a full group (limitCount), and the open ones to join.
 */
public class GoodsPintuanGroupInfo {
    private int limitCount;
    /**
     * Open groups to join. The getter returns this list itself and may return null.
     */
    private List<GroupPurchaseInfo> list;

    public int getLimitCount() {
        return limitCount;
    }

    public List<GroupPurchaseInfo> getList() {
        return list;
    }
}
