package com.velrono.data.server.entity;

/**
 * One delivery of an order's goods; status 0 means not shipped yet.
 */
public class UserBuyDelivery {
    /**
     * Defaults to 0 until set, which reads as not shipped.
     */
    public int status;
}
