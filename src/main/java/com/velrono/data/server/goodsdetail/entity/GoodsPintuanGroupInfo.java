package com.velrono.data.server.goodsdetail.entity;

public class GoodsPintuanGroupInfo {
    private int limitCount;

    public int getLimitCount() {
        return limitCount;
    }
}
