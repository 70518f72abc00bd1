/*
 * Shows the goods of an order as up to five stacked text lines, and each line stays gone until it
 * gets non-empty text. setInfoModel fills the name, tags, gifts and price from one model. The
 * delivery tips line is filled only by setDeliverTimeTips and is untouched by setInfoModel.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.StringUtils;
import com.zaltenex.newclass.order.model.OrderGoodsInfoModel;

import java.util.List;

/**
 * The goods of an order: name (with the amount of books), tags, gifts, price and the delivery
 * time tips.
 */
public class OrderGoodsInfoLayout extends LinearLayout {

    private final TextView nameText;
    private final TextView tagsText;
    private final TextView giftText;
    private final TextView priceText;
    private final TextView deliverTipsText;

    public OrderGoodsInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameText = addText(context);
        tagsText = addText(context);
        giftText = addText(context);
        priceText = addText(context);
        deliverTipsText = addText(context);
    }

    private TextView addText(Context context) {
        TextView textView = new TextView(context);
        // Lines start gone, so a line that is never set takes no space.
        textView.setVisibility(GONE);
        addView(textView);
        return textView;
    }

    private static void show(TextView textView, CharSequence text) {
        textView.setText(text);
        // Null or empty text hides the line, so calling a setter with nothing also clears it.
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setInfoModel(OrderGoodsInfoModel model) {
        // An amount above 1 adds a count: name "Math" with amount 3 shows "Math x3", while an
        // amount of 1 or 0 shows the plain name.
        setGoodsName(model.getAmount() > 1 ? model.getName() + " x" + model.getAmount() : model.getName());
        setTags(model.getTags());
        setGiftList(model.getGiftList());
        setGoodsPrice(model.getGoodsPrice());
    }

    public void setGoodsName(String name) {
        show(nameText, name);
    }

    public void setTags(List<String> tags) {
        // A null list hides the line, and an empty list joins to empty text, which hides it too.
        show(tagsText, tags == null ? null : TextUtils.join(" ", tags));
    }

    public void setGiftList(List<String> giftList) {
        // An empty gift list is turned into null here, so no bare prefix is shown.
        show(giftText, giftList == null || giftList.isEmpty() ? null : "赠品：" + TextUtils.join("、", giftList));
    }

    public void setGoodsPrice(double price) {
        // The ¥ prefix means the text is never empty, so the price line is always shown, even for
        // 0.
        show(priceText, "¥" + StringUtils.formatPrice(price));
    }

    public void setDeliverTimeTips(String tips) {
        show(deliverTipsText, tips);
    }

    public void hideDeliverTimeTips() {
        deliverTipsText.setVisibility(View.GONE);
    }
}
