/*
 * Inflates the trial bottom bar layout and keeps its sale price view, original price and discount
 * texts, buy area and buy text, found by id. The parent is passed to inflate without attaching, so
 * the root gets its layout params from it. addView runs only when attachToParent is set.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.android.platform.widgets.PriceView;
import com.zaltenex.newclass.mall.R;

/**
 * View binding of mall_goods_detail_bottom_trial_layout.xml.
 */
public final class MallGoodsDetailBottomTrialLayoutBinding {

    private final View rootView;
    public final PriceView salePriceView;
    public final TextView originalPriceText;
    public final TextView discountText;
    public final View buyLayout;
    public final TextView buyText;

    private MallGoodsDetailBottomTrialLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.salePriceView = rootView.findViewById(R.id.sale_price_view);
        this.originalPriceText = rootView.findViewById(R.id.original_price_text);
        this.discountText = rootView.findViewById(R.id.discount_text);
        this.buyLayout = rootView.findViewById(R.id.buy_layout);
        this.buyText = rootView.findViewById(R.id.buy_text);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent. With a null parent, the root's own layout
     * params are not generated, and the caller attaches getRoot.
     */
    public static MallGoodsDetailBottomTrialLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_goods_detail_bottom_trial_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MallGoodsDetailBottomTrialLayoutBinding(root);
    }
}
