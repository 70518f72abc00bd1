/*
 * Response that carries, in data, a goods' full-group count and its joinable groups.
 */
package com.velrono.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;

public class GoodsPintuanGroupRes extends BaseRes {

    public GoodsPintuanGroupInfo data;
}
