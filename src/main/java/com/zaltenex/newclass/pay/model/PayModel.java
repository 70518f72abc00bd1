package com.zaltenex.newclass.pay.model;

import com.velrono.data.server.order.entity.PayFreeInterestInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * The payment ways of a price and their interest-free instalments.
 */
public class PayModel {

    /**
     * Only getters are shown; nothing here sets these fields, so on a plain new PayModel both
     * return null.
     */
    private PayInfoRes payInfoRes;
    private List<PayFreeInterestInfo> freeInterestInfoList;

    public PayInfoRes getPayInfoRes() {
        return payInfoRes;
    }

    public List<PayFreeInterestInfo> getFreeInterestInfoList() {
        return freeInterestInfoList;
    }

    public static class PayInfoRes extends BaseRes {
        private PayInfoData data;

        public PayInfoData getData() {
            return data;
        }
    }

    public static class PayInfoData {
        private List<PayInfo> payInfoList;

        public List<PayInfo> getPayInfoList() {
            return payInfoList;
        }
    }

    /** one instalment: how many stages and the amount of each */
    public static class PayInfo {
        /**
         * For example, stageCount 3 and stageAmount 33.5 mean three payments of 33.5 each.
         */
        public int stageCount;
        public double stageAmount;
    }
}
