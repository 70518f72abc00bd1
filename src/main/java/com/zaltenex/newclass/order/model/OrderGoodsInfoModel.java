/*
 * A plain model of one order goods row: name, amount, tags, gifts, price and type. Each field has
 * a getter and a setter with no checks, and the lists are stored as given.
 */
package com.zaltenex.newclass.order.model;

import java.util.List;

/**
 * What the goods row of an order shows; type 1 is a course group, 2 books.
 */
public class OrderGoodsInfoModel {

    private String name;
    private int amount;
    private List<String> tags;
    private List<String> giftList;
    private double goodsPrice;
    /**
     * Stored as given; nothing here keeps it to 1 or 2.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<String> giftList) {
        this.giftList = giftList;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
