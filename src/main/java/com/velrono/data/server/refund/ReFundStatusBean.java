/*
 * Serializable status record with five boolean flags and an optional nested refund application
 * whose public fields hold applicant, bank, check-status and document-URL data; it has no logic,
 * so callers read and write the fields directly.
 */
package com.velrono.data.server.refund;

import java.io.Serializable;

public class ReFundStatusBean implements Serializable {

    public boolean applyFlag;
    public boolean otherGoodsFlag;
    public boolean restudyApplyFlag;
    public boolean serviceFlag;
    public boolean scholarshipOneYearFlag;

    public ReFundApplyBean reFundApply;

    /**
     * The nested class must implement Serializable too, because default serialization of the outer
     * bean writes reFundApply and would otherwise throw NotSerializableException for a non-null
     * value.
     */
    public static class ReFundApplyBean implements Serializable {

        public long applyDate;
        public String applyUserName;//申请人姓名
        public String bankAccount;
        public String bankAccountUser;
        public String bankAreaCity;
        public String bankAreaProvince;
        public String bankName;
        public String buyOrderRefundRecordId;
        public long dataCheckDate;
        public int dataCheckStatus;
        public String dataCheckUser;
        public String description;
        public long goodsId;
        public long id;
        public String noPassRemark;
        public long orderId;
        public long payCheckDate;
        public String refundRemark;
        public String idCardUrl;
        public String phone;
        public String examCardUrl;
        public String reportCardUrl;
        public int payCheckStatus;


        public int status;//申请状态
        public long userId;
    }
}
