/*
 * Adds one public GoodsGroupDetailBean payload to BaseRes, left null until something assigns it.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.entity.GoodsGroupDetailBean;

public class GoodsDetailInfoRes extends BaseRes {

    public GoodsGroupDetailBean data;
}
