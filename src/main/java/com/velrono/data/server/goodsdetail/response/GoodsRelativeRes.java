package com.velrono.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsRelativeRes extends BaseRes {

    public static class GoodsRelativeInfo {
    }
}
