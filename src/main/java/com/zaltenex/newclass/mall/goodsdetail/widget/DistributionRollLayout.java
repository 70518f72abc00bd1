/*
 * Shows one line with the count of promotion items and hides the whole view when the list is null
 * or empty.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velrono.data.server.goodsdetail.entity.GoodsDetailDistributionRollItem;

import java.util.List;

/**
 * 分销推广动态: how many ambassadors promote the goods.
 */
public class DistributionRollLayout extends TextView {

    public DistributionRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<GoodsDetailDistributionRollItem> list) {
        setVisibility(list != null && !list.isEmpty() ? VISIBLE : GONE);
        // A null list gives empty text. An empty list would read as 0, but the line above has
        // already hidden the view.
        setText(list != null ? list.size() + "位推广大使正在推广" : "");
    }
}
