/*
 * Adds one public FreeGoodsOrderBean payload to BaseRes, left null until something assigns it.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.FreeGoodsOrderBean;
import com.lorlanex.android.platform.server.BaseRes;

public class FreeGoodsOrderBeanRes extends BaseRes {
    public FreeGoodsOrderBean data;
}
