package com.velrono.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;

public class GoodsRelativeRes extends BaseRes {

    /**
     * A public field read directly; buyerCount sits inside it.
     */
    public GoodsRelativeInfo data;

    public static class GoodsRelativeInfo {
        /** how many users bought the goods */
        public int buyerCount;
    }
}
