package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The prices of the cart again, after an address or coupon was chosen, with the balance used and
 * the books to be delivered.
 */
public class CartGroupPrice {

    /**
     * The JSON key is "prices", not the field name, so renaming the field relies on this
     * annotation.
     */
    @SerializedName("prices")
    public CartGroupInfo.CartInfoBean.PricesBean mPricesBean;
    public CartGroupInfo.FreightInfoBean freightInfo;
    public int realNun;
    public double useBalance;
    public List<CartGroupInfo.BookInfoBean> bookInfo;
    private String booksDeliverTips;

    public String getBooksDeliverTips() {
        return booksDeliverTips;
    }
}
