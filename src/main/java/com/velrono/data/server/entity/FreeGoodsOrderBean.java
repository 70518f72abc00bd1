package com.velrono.data.server.entity;

/**
 * The order created when a free course is taken.
 */
public class FreeGoodsOrderBean {
    /**
     * The new order is given both as a numeric id and as a code string.
     */
    public long buyOrderId;
    public String buyOrderCode;
}
