package com.velrono.data.server.entity;

/**
 * An invoice applied for on an order, as ReceiptDetailBean shows it back: titleType 1 is a unit
 * (company) invoice with its tax number, address, phone and "bank-account"; any other value is a
 * personal one.
 */
public class ReceiptSubmitBean {
    public long orderId;
    /**
     * Sent as given. For a personal invoice the unit fields may stay null, and submitReceipt then
     * leaves them out.
     */
    public int titleType;
    public String customerName;
    public String customerTax;
    public String customerAddress;
    public String customerTel;
    public String customerBankNumber;
    public String customerEmail;
}
