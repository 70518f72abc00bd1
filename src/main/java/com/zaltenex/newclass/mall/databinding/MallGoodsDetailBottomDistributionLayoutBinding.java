/*
 * Inflates the bottom bar layout and keeps its price, remark, promote fee, share and buy views,
 * found by id. The layout is inflated against the parent without attaching, so the parent supplies
 * the root's layout params. The root is added to the parent only when asked.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;

/**
 * View binding of mall_goods_detail_bottom_distribution_layout.xml.
 */
public final class MallGoodsDetailBottomDistributionLayoutBinding {

    private final View rootView;
    public final TextView priceText;
    public final TextView remarkText;
    public final TextView promoteFeeText;
    public final View shareButton;
    public final TextView buyButton;

    private MallGoodsDetailBottomDistributionLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.priceText = rootView.findViewById(R.id.price_text);
        this.remarkText = rootView.findViewById(R.id.remark_text);
        this.promoteFeeText = rootView.findViewById(R.id.promote_fee_text);
        this.shareButton = rootView.findViewById(R.id.share_button);
        this.buyButton = rootView.findViewById(R.id.buy_button);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null. When it is false, parent may be null
     * and the caller adds getRoot itself.
     */
    public static MallGoodsDetailBottomDistributionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_goods_detail_bottom_distribution_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MallGoodsDetailBottomDistributionLayoutBinding(root);
    }
}
