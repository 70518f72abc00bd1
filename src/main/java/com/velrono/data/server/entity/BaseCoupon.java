package com.velrono.data.server.entity;

import com.velrono.data.server.coupon.entity.CouponRuleCondition;

/**
 * What every coupon has: its rule condition, and texts by coupon type (0 is a discount, any other
 * type takes an amount off).
 */
public class BaseCoupon {

    protected CouponRuleCondition couponRuleCondition;

    public CouponRuleCondition getCouponRuleCondition() {
        return couponRuleCondition;
    }

    public void setCouponRuleCondition(CouponRuleCondition couponRuleCondition) {
        this.couponRuleCondition = couponRuleCondition;
    }

    /**
     * A null condition leaves getOfferDesc nothing to show, so it returns an empty string.
     */
    public boolean hasCondition() {
        return couponRuleCondition != null;
    }

    /**
     * Always false for this class; a subclass may override it.
     */
    public boolean isThirdCoupon() {
        return false;
    }

    public String getOfferDesc(int couponType) {
        if (!hasCondition()) {
            return "";
        }
        // Type 0 with value 8 gives "8折"; any other type with 20 gives "¥20".
        int discount = couponRuleCondition.getDiscountValue(couponType);
        return couponType == 0 ? discount + "折" : "¥" + discount;
    }

    public String getTypeString(int couponType) {
        return couponType == 0 ? "折扣券" : "满减券";
    }
}
