package com.velrono.data.server.entity;

/**
 * One specification (goods) of a goods group; boughtStatus 1 means the user has bought it.
 */
public class GoodsGroupMultiSpecificationBean {
    public int id;
    public String name;
    public String alias;
    public float price;
    public int boughtStatus;
    /**
     * Both sale prices sit in private fields and are read only through their getters.
     */
    private float salePrice;
    private float promoteSalePrice;

    public float getSalePrice() {
        return salePrice;
    }

    public float getPromoteSalePrice() {
        return promoteSalePrice;
    }
}
