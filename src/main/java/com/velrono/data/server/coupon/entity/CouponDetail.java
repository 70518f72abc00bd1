package com.velrono.data.server.coupon.entity;

public class CouponDetail {
}
