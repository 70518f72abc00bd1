/*
 * Lays out the goods of one cart group as rows in code. setGoodsList adds, for each goods, a tick
 * box or a plain name plus an empty container, and keeps a Row per goods id. Each Row is the
 * IPackageViewListener handed to the check listener, so server results come back to it: a failed
 * add unticks the box, and a failed delete re-ticks it. setApplyData adds the proxy sign form to a
 * container once, only for goods with the proxy service, and a saved form marks its goods
 * submitted.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.StringUtils;
import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.zaltenex.newclass.order.IPackageViewListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods rows of the order confirm screen. A pair (package) goods can be ticked to buy it with the
 * order; a goods with the proxy sign-up service gets its form once its apply data is loaded.
 */
public abstract class BaseProxySignHandleView extends LinearLayout {

    public interface OnPackageGoodsCheckListener {
        void onPackageGoodsCheck(IPackageViewListener listener, int groupId, int goodsId, int buyAmount,
                boolean isInCart, boolean isSelected, boolean isOthers);
    }

    /**
     * Keyed by goods id; a duplicate id keeps only the last Row. setGoodsList clears it together
     * with the views.
     */
    private final Map<Integer, Row> rows = new HashMap<>();

    public BaseProxySignHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * alone: the goods are bought alone, so they have no tick box.
     */
    public void setGoodsList(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> goodsList,
            List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> cartDetails,
            OnPackageGoodsCheckListener checkListener, boolean alone) {
        // Each call replaces all rows. goodsList must be non-null.
        removeAllViews();
        rows.clear();
        for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goods : goodsList) {
            Row row = new Row(goods);
            rows.put(goods.id, row);
            String text = goods.name + " ¥" + StringUtils.formatPrice(goods.price);
            if (alone) {
                TextView name = new TextView(getContext());
                name.setText(text);
                addView(name);
            } else {
                CheckBox check = new CheckBox(getContext());
                check.setText(text);
                // Starts in the state goods.isBuy() reports.
                check.setChecked(goods.isBuy());
                row.check = check;
                // An OnClick listener fires only on the user's tap, so the Row's own setChecked
                // calls after a server failure don't report again. The goods id goes in the
                // groupId slot, productType in the goodsId slot, and isBuy as isInCart.
                check.setOnClickListener(v -> checkListener.onPackageGoodsCheck(row, goods.id,
                        goods.productType, 1, goods.isBuy(), check.isChecked(), false));
                addView(check);
            }
            // Every goods gets a container, filled later by setApplyData.
            row.container = new LinearLayout(getContext());
            addView(row.container);
        }
    }

    public void setApplyData(int groupId, List<ApplyDataBean> applyData,
            ProxySignView.OnSaveProxySignMessageListener listener) {
        // groupId is looked up as a goods id, the key setGoodsList used.
        Row row = rows.get(groupId);
        // The empty-container check stops a second call from adding a second form.
        if (row != null && row.goods.isSignProxyServiceGoods() && row.container.getChildCount() == 0) {
            // The Row keeps the form so onSaveProxySignSuccess can relabel its save button.
            row.form = new ProxySignView(getContext(), row.goods, listener, row);
            row.container.addView(row.form);
        }
    }

    private static class Row implements IPackageViewListener {
        final CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goods;
        CheckBox check;
        LinearLayout container;
        ProxySignView form;

        Row(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goods) {
            this.goods = goods;
        }

        @Override
        public void onAddPackageSuccess() {
        }

        @Override
        public void onAddPackageFailure() {
            // Undoes the user's tick because the server didn't add the package. Only rows built
            // with tick boxes have a check.
            check.setChecked(false);
        }

        @Override
        public void setOnDelCartDetailSuccess(boolean add) {
        }

        @Override
        public void setOnDelCartDetailFailure(boolean add) {
            // Restores the tick because the server kept the item in the cart.
            check.setChecked(true);
        }

        @Override
        public void onSaveProxySignSuccess() {
            // The submitted state is kept on the goods bean itself. This needs a form, which
            // exists only after setApplyData has added one.
            goods.isProxySignMessageSubmit = true;
            form.saveButton.setText("已保存");
        }

        @Override
        public void onSaveProxySignFailure() {
            goods.isProxySignMessageSubmit = false;
        }
    }
}
