/*
 * Adds one public OrderDetail payload to BaseRes, null until assigned.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.OrderDetail;
import com.lorlanex.android.platform.server.BaseRes;

public class OrderDetailRes extends BaseRes {
    public OrderDetail data;
}
