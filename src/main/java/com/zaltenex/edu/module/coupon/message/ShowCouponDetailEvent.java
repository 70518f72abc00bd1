package com.zaltenex.edu.module.coupon.message;

/**
 * Shows the coupon dialog again.
 */
public class ShowCouponDetailEvent {
}
