/*
 * Stacks four text lines: name, phone, address, and a change-address action that the host gets
 * through getModify to attach its click handler. The action starts gone. showModifyButton sets its
 * label from whether an address exists and reveals it, and hideModifyButton hides it again.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The delivery address of an order: name, phone, address and the button to change it.
 */
public class OrderContactsLayout extends LinearLayout {

    private final TextView nameText;
    private final TextView phoneText;
    private final TextView addressText;
    private final TextView modifyText;

    public OrderContactsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameText = addText(context);
        phoneText = addText(context);
        addressText = addText(context);
        modifyText = addText(context);
        // Stays hidden until showModifyButton is called.
        modifyText.setVisibility(GONE);
    }

    private TextView addText(Context context) {
        TextView textView = new TextView(context);
        // Each view is added as it is created, so the order of the constructor calls fixes the
        // on-screen order.
        addView(textView);
        return textView;
    }

    /**
     * No address yet: asks for one.
     */
    public void reset() {
        // reset clears phone and address but leaves the modify button's label and visibility as
        // they were.
        nameText.setText("请填写收货地址");
        phoneText.setText(null);
        addressText.setText(null);
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setPhone(String phone) {
        phoneText.setText(phone);
    }

    public void setAddress(String address) {
        addressText.setText(address);
    }

    public TextView getModify() {
        return modifyText;
    }

    /**
     * hasAddress: change the address shown, else fill one in.
     */
    public void showModifyButton(boolean hasAddress) {
        modifyText.setText(hasAddress ? "修改地址" : "填写地址");
        modifyText.setVisibility(VISIBLE);
    }

    public void hideModifyButton() {
        modifyText.setVisibility(GONE);
    }
}
