package com.velrono.data.server.coupon.entity;

/**
 * When a coupon applies (the order reaches cond_value1) and what it gives (value).
 */
public class CouponRuleCondition {
    private int cond_value1;
    private double value;

    public int getCond_value1() {
        return cond_value1;
    }

    public void setCond_value1(int cond_value1) {
        this.cond_value1 = cond_value1;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    /**
     * For a discount coupon (type 0) the rate in tenths, e.g. 0.85 gives 8; otherwise the amount
     * taken off in whole yuan.
     */
    public int getDiscountValue(int couponType) {
        // The casts truncate rather than round: 0.85 * 10 gives 8, and an amount of 20.5 gives 20.
        return couponType == 0 ? (int) (value * 10) : (int) value;
    }
}
