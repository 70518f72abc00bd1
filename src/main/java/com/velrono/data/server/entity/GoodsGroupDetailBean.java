package com.velrono.data.server.entity;

public class GoodsGroupDetailBean {

    /**
     * A goods of the group; endTime (milliseconds, 0 for none) is when it stops being valid.
     */
    public static class GoodsGroupContentBean {
        public int goodsId;
        public long endTime;

        public boolean isGoodsNotEffect() {
            return endTime > 0 && endTime < System.currentTimeMillis();
        }
    }
}
