package com.velrono.data.server.goodsdetail.entity;

import java.util.List;

/**
 * The group-buy (pintuan) the user joined; id 0 when none.
 */
public class GoodsPinTuanInfo {
    private long id;
    /**
     * The getter returns this list itself, not a copy, and it may be null.
     */
    private List<GoodsPinTuanChildGoods> goods;

    public long getId() {
        return id;
    }

    public List<GoodsPinTuanChildGoods> getGoods() {
        return goods;
    }
}
