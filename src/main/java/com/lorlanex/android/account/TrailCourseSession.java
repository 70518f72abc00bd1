package com.lorlanex.android.account;

/**
 * The trial course a user set out to claim before logging in, claimed after the login.
 */
public class TrailCourseSession {

    public static final Companion Companion = new Companion();

    public static class Companion {
        /**
         * 0 until set. One value for the whole process, read back after login.
         */
        private int goodsGroupId;

        public void setGoodsGroupId(int goodsGroupId) {
            this.goodsGroupId = goodsGroupId;
        }

        public int getGoodsGroupId() {
            return goodsGroupId;
        }
    }
}
