/*
 * Shows the price lines of an order and four action buttons as stacked text views, all of them
 * created gone. Each price setter formats a label plus a ¥ amount through one helper and makes its
 * line visible, while hideFreight and setBookMode hide lines again. The buttons keep fixed labels
 * and are never shown here: callers get them through the getters to set their visibility and click
 * handlers.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.StringUtils;

/**
 * The prices of an order (original price, discount, freight, paid, study card, still to pay) and
 * its buttons: pay, cancel, invoice and study. The buttons start hidden.
 */
public class OrderPriceInfoLayout extends LinearLayout {

    private final TextView originalPriceText;
    private final TextView discountText;
    private final TextView freightText;
    private final TextView payedText;
    private final TextView studyCardText;
    private final TextView needPayText;
    private final TextView payPriceText;
    private final TextView invoiceStateText;
    private final TextView payBtn;
    private final TextView cancelBtn;
    private final TextView invoiceBtn;
    private final TextView studyBtn;

    public OrderPriceInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Creation order is display order: the eight info lines first, then the four buttons.
        originalPriceText = addText(context, null);
        discountText = addText(context, null);
        freightText = addText(context, null);
        payedText = addText(context, null);
        studyCardText = addText(context, null);
        needPayText = addText(context, null);
        payPriceText = addText(context, null);
        invoiceStateText = addText(context, null);
        payBtn = addText(context, "去支付");
        cancelBtn = addText(context, "取消订单");
        invoiceBtn = addText(context, "申请发票");
        studyBtn = addText(context, "去学习");
    }

    /**
     * A null text leaves the line blank until a setter fills it; the buttons pass their fixed
     * labels here.
     */
    private TextView addText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setVisibility(GONE);
        addView(textView);
        return textView;
    }

    private static void show(TextView textView, String label, double price) {
        // The text is the label, a space, ¥ and StringUtils.formatPrice of the amount; the line is
        // shown even when the amount is 0.
        textView.setText(label + " ¥" + StringUtils.formatPrice(price));
        textView.setVisibility(VISIBLE);
    }

    public void setOriginalPrice(double price) {
        // Uses the default label; the two-argument overload lets the caller pass another one.
        setOriginalPrice("商品原价", price);
    }

    public void setOriginalPrice(String label, double price) {
        show(originalPriceText, label, price);
    }

    public void setDiscount(double discount) {
        show(discountText, "优惠", discount);
    }

    public void setFreight(double weight, double freight) {
        // The weight is concatenated as Java prints a double, so 1.5 reads "运费(1.5kg)" and 2 reads
        // "运费(2.0kg)".
        show(freightText, "运费(" + weight + "kg)", freight);
    }

    public void hideFreight() {
        freightText.setVisibility(GONE);
    }

    /**
     * Books have no course discount.
     */
    public void setBookMode() {
        // This only hides the discount line; a later setDiscount shows it again.
        discountText.setVisibility(GONE);
    }

    public void setPayPrice(double price, boolean show) {
        payPriceText.setText("实付 ¥" + StringUtils.formatPrice(price));
        // Unlike the other price setters, visibility follows the show flag, while the text is set
        // either way.
        payPriceText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPayed(double payed, boolean isPaid) {
        // The label depends on isPaid: true gives 实付, false gives 已付.
        show(payedText, isPaid ? "实付" : "已付", payed);
    }

    public void setStudyCard(double studyCard) {
        show(studyCardText, "学习卡", studyCard);
    }

    public void setNeedPay(double needPay) {
        show(needPayText, "还需支付", needPay);
    }

    public void setInvoiceState(String state) {
        // The line becomes visible even when state is null or empty.
        invoiceStateText.setText(state);
        invoiceStateText.setVisibility(VISIBLE);
    }

    public TextView getPayBtn() {
        return payBtn;
    }

    public TextView getCancelBtn() {
        return cancelBtn;
    }

    public TextView getInvoiceBtn() {
        return invoiceBtn;
    }

    public TextView getStudyBtn() {
        return studyBtn;
    }
}
