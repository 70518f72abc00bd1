package com.velrono.data.server.goodsdetail.entity;

/**
 * Whether the group-buy the user is joining can still take the order; when not, message tells why.
 */
public class GoodsPintuanCheckInfo {
    /**
     * Booleans default to false, so an unset check reads as not available.
     */
    private boolean canTuanAvailable;
    private String message;
    private boolean sholdShowErrorTips;
    private boolean kaiXinTuan;

    public boolean isCanTuanAvailable() {
        return canTuanAvailable;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSholdShowErrorTips() {
        return sholdShowErrorTips;
    }

    public boolean isKaiXinTuan() {
        return kaiXinTuan;
    }
}
