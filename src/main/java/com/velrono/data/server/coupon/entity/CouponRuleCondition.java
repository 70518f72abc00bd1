package com.velrono.data.server.coupon.entity;

public class CouponRuleCondition {
}
