package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CreateOrderRes extends BaseRes {
    /**
     * Null until set; check it before reading the order's id or code.
     */
    public CreateOrderDataBean data;

    /**
     * The created order, to be paid next.
     */
    public static class CreateOrderDataBean {
        /**
         * Reads 0 when unset, while buyOrderCode reads null.
         */
        public long buyOrderId;
        public String buyOrderCode;
    }
}
