package com.velrono.data.server.entity;

/**
 * An invoice (receipt) applied for on an order. titleType 1 is a unit (company) invoice, which
 * carries the tax number, address, phone and "bank-account"; any other value is a personal one.
 * createDate is in milliseconds.
 */
public class ReceiptDetailBean {
    public String customerEmail;
    public String customerName;
    public String invoiceContent;
    public double invoiceMoney;
    public long createDate;
    public String customerTax;
    public String customerAddress;
    public String customerTel;
    public String customerBankNumber;
    /**
     * Only titleType 1 makes isUnitType true; 0, 2 or any other value is personal.
     */
    private int titleType;

    public boolean isUnitType() {
        return titleType == 1;
    }
}
