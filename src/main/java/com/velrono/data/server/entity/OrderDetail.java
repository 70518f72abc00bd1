package com.velrono.data.server.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * One order as the order detail screen shows it. Amounts are in yuan; createDate is in
 * milliseconds.
 */
public class OrderDetail {

    /**
     * Order states: not (fully) paid yet, and cancelled. Other states are paid ones.
     */
    public static final int STATE_UNPAY = 0;
    public static final int STATE_CANCEL = -1;

    public long id;
    public String buyOrderCode;
    public String name;
    public int state;
    /**
     * money, payed, studyCardPayed, oriMoney and discMoney are all in yuan as doubles.
     */
    public double money;
    public double payed;
    public double studyCardPayed;
    public double oriMoney;
    public double discMoney;
    public long createDate;
    public AddressBean address;
    public InvoiceInfo invoiceInfo;
    public List<String> giftList;
    public List<BuyOrderDetail> buyOrderDetailList;
    public List<UserBuyDelivery> deliveryList;
    private double invoiceMoney;
    private int needDeliver;
    private String deliverTips;
    private OrderPintuanInfo pintuanInfo;

    public boolean isUnPay() {
        return state == STATE_UNPAY;
    }

    public boolean isCancel() {
        return state == STATE_CANCEL;
    }

    public boolean isNeedtoDeliver() {
        // Only needDeliver 1 means delivery is needed; 0 or any other value means none.
        return needDeliver == 1;
    }

    public String getDeliverTips() {
        return deliverTips;
    }

    public double getInvoiceMoney() {
        return invoiceMoney;
    }

    public OrderPintuanInfo getOrderPintuanInfo() {
        return pintuanInfo;
    }

    public boolean isInvalidOrEmptyAddress() {
        // A null or empty address counts as none, whatever addressDetail holds.
        return address == null || TextUtils.isEmpty(address.address);
    }

    public static class AddressBean {
        public String name;
        public String mobile;
        public String email;
        public String address;
        public String addressDetail;

        public String getFullAddress() {
            // Null parts become empty, so both null give "". The two parts are joined with no
            // separator.
            return (address != null ? address : "") + (addressDetail != null ? addressDetail : "");
        }
    }

    /**
     * The invoice of the order; invoiceState 0 means none was applied for, and stateMsg is the
     * server's text for the state.
     */
    public static class InvoiceInfo {
        public int invoiceState;
        private String stateMsg;

        public String getStateMsg() {
            return stateMsg;
        }
    }

    public static class BuyOrderDetail {
        public String alias;
    }
}
