package com.velrono.data.server.coupon.entity;

/**
 * A coupon as the coupon server sends it. type 0 is a discount (value is the rate, e.g. 0.85), any other type takes value off; conditionValue is the order amount the coupon needs.
 */
public class CouponDetail {
    private long beginTime;
    private long endTime;
    private int couponId;
    private String name;
    private int status;
    private int type;
    private String code;
    private String thirdPartyCode;
    private int thirdPartyType;
    /**
     * An int, so the threshold is in whole units, while value is a double.
     */
    private int conditionValue;
    private double value;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getThirdPartyCode() {
        return thirdPartyCode;
    }

    public int getThirdPartyType() {
        return thirdPartyType;
    }

    public int getConditionValue() {
        return conditionValue;
    }

    /**
     * The same number is a rate or an amount depending on getType(), so always read the two
     * together.
     */
    public double getValue() {
        return value;
    }
}
