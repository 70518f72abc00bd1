/*
 * Extends BaseRes with one public data field that holds a single CouponDetail.
 */
package com.velrono.data.server.coupon;

import com.lorlanex.android.platform.server.BaseRes;

public class CouponDetailRes extends BaseRes {

    public com.velrono.data.server.coupon.entity.CouponDetail data;
}
