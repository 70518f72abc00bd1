/*
 * Subclass of BaseRes with no members of its own, adding nothing to what BaseRes declares.
 */
package com.velrono.data.server.coupon;

import com.lorlanex.android.platform.server.BaseRes;

public class CouponListRes extends BaseRes {
}
