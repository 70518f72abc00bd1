package com.velrono.data.server.response;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsCouponListRes extends BaseRes {

    /**
     * There is no setter, and getData returns this stored object itself rather than a copy.
     */
    private CouponListData data;

    public CouponListData getData() {
        return data;
    }

    /**
     * The user's coupons split into those that apply to the order and those that don't.
     */
    public static class CouponListData {
        /**
         * Static, so an instance needs no enclosing GoodsCouponListRes.
         */
        private List<CouponDetail> availableCouponList;
        private List<CouponDetail> unavailableCouponList;

        public List<CouponDetail> getAvailableCouponList() {
            return availableCouponList;
        }

        public List<CouponDetail> getUnavailableCouponList() {
            return unavailableCouponList;
        }
    }
}
