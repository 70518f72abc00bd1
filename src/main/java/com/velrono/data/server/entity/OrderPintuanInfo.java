/*
 * Reached through OrderDetail.getOrderPintuanInfo and offers getters only. activityInfo stays null
 * unless the parsed data sets it, so check it before calling isValid.
 */
package com.velrono.data.server.entity;

/**
 * The group-buy (pintuan) an order belongs to.
 */
public class OrderPintuanInfo {

    private long id;
    private String msg;
    private ActivityInfo activityInfo;

    public long getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public static class ActivityInfo {
        private boolean valid;

        public boolean isValid() {
            return valid;
        }
    }
}
