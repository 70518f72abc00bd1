/*
 * Builds a bottom pop-up in code where the user ticks specification boxes, can tick a coupon, and
 * confirms. show turns specification beans into id and status pairs with price labels. showRows,
 * which subclasses also call, rebuilds the rows, resets the selection and the coupon, then shows
 * the window. Each tick adds or removes a GoodsInfo in the shared selectedGoods list and reports a
 * copy through onSelectChanged, and the host can answer with setCouponDetail. Confirm hands a copy
 * of the selection to onConfirm, with the coupon id only when a coupon is set and ticked.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.discover.entity.GoodsInfo;
import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.velrono.data.server.entity.UserCouponBean;
import com.lorlanex.android.platform.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格选择弹窗: one check box per specification, the coupon of the selection (tick to claim and
 * use it) and the confirm button.
 */
public class DuplicateSpecialWindow {

    /**
     * Callbacks to the host: onShow after the window appears, onDismiss whenever the PopupWindow
     * closes, onSelectChanged after each tick change, and onConfirm from the confirm button.
     */
    public interface OnDuplicateSpecialImplListener {
        void onShow();

        void onDismiss();

        /** the selected goods and the coupon to claim (0 for none) */
        void onConfirm(List<GoodsInfo> datas, long couponId);

        void onSelectChanged(List<GoodsInfo> datas);
    }

    /** an instalment stage chosen for the payment */
    public static class PayStage {
        private final int stageCount;

        public PayStage(int stageCount) {
            this.stageCount = stageCount;
        }

        public int getStageCount() {
            return stageCount;
        }
    }

    protected final Activity activity;
    private final View parent;
    private final OnDuplicateSpecialImplListener listener;
    private final PopupWindow popupWindow;
    private final TextView titleView;
    private final LinearLayout goodsLayout;
    private final CheckBox couponView;
    private final TextView confirmView;
    /**
     * One GoodsInfo per ticked box. showRows clears it, and getSelectedGoods returns this same
     * list, so callers see later ticks.
     */
    private final List<GoodsInfo> selectedGoods = new ArrayList<>();
    /**
     * Null hides the coupon box and makes confirm pass coupon id 0.
     */
    private CouponDetail couponDetail;
    private PayStage selectedPayStage;
    private List<?> hbfqPayInfoList;
    private List<Integer> hbfqPeriods;

    public DuplicateSpecialWindow(Activity activity, Context context, View parent, OnDuplicateSpecialImplListener listener) {
        this.activity = activity;
        this.parent = parent;
        this.listener = listener;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        titleView = new TextView(activity);
        goodsLayout = new LinearLayout(activity);
        goodsLayout.setOrientation(LinearLayout.VERTICAL);
        couponView = new CheckBox(activity);
        couponView.setVisibility(View.GONE);
        confirmView = new TextView(activity);
        confirmView.setText("确定");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setOnClickListener(v -> {
            // Both conditions are needed: a coupon that is set but left unticked still yields 0.
            long couponId = couponDetail != null && couponView.isChecked() ? couponDetail.getCouponId() : 0;
            listener.onConfirm(new ArrayList<>(selectedGoods), couponId);
        });
        content.addView(titleView);
        content.addView(goodsLayout);
        content.addView(couponView);
        content.addView(confirmView);
        // The last argument makes the window focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Any close, including one through dismiss(), reaches the listener's onDismiss.
        popupWindow.setOnDismissListener(listener::onDismiss);
    }

    /**
     * Each specification becomes an {id, boughtStatus} pair and a label of name and price, with a
     * bought mark when boughtStatus is 1. promoteSale picks the promotion price over the sale
     * price. A null list still shows the window, with no rows.
     */
    public void show(List<GoodsGroupMultiSpecificationBean> specifications, String name, String info, boolean promoteSale) {
        List<int[]> ids = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (specifications != null) {
            for (GoodsGroupMultiSpecificationBean bean : specifications) {
                float price = promoteSale ? bean.getPromoteSalePrice() : bean.getSalePrice();
                ids.add(new int[]{bean.id, bean.boughtStatus});
                labels.add(bean.name + " ¥" + StringUtils.formatPrice(price) + (bean.boughtStatus == 1 ? "（已购）" : ""));
            }
        }
        showRows(name, info, ids, labels);
    }

    /**
     * ids and labels are parallel lists. Each id array holds the goods id at index 0 and a status
     * at index 1, and status 1 disables the box. The title is the name alone when info is null,
     * otherwise name and info on two lines.
     */
    protected void showRows(String name, String info, List<int[]> ids, List<String> labels) {
        titleView.setText(info != null ? name + "\n" + info : name);
        goodsLayout.removeAllViews();
        // Old boxes are removed without firing their listeners, so the selection and coupon of a
        // previous showing must be reset here by hand.
        selectedGoods.clear();
        setCouponDetail(null);
        for (int i = 0; i < ids.size(); i++) {
            final int goodsId = ids.get(i)[0];
            CheckBox box = new CheckBox(activity);
            box.setText(labels.get(i));
            // a bought specification can't be bought again
            box.setEnabled(ids.get(i)[1] != 1);
            box.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    GoodsInfo goodsInfo = new GoodsInfo();
                    goodsInfo.setGoodsId(goodsId);
                    selectedGoods.add(goodsInfo);
                } else {
                    // Walks backwards so a removal doesn't skip the next entry. It drops every
                    // entry with this id, not just the first.
                    for (int k = selectedGoods.size() - 1; k >= 0; k--) {
                        if (selectedGoods.get(k).getGoodsId() == goodsId) {
                            selectedGoods.remove(k);
                        }
                    }
                }
                // With nothing ticked the coupon no longer applies, so it is cleared and hidden.
                if (selectedGoods.isEmpty()) {
                    setCouponDetail(null);
                }
                // A copy is passed so the listener can't change the window's own list.
                listener.onSelectChanged(new ArrayList<>(selectedGoods));
            });
            goodsLayout.addView(box);
        }
        // Shown at the bottom of the parent's window. onShow fires only after the window is up.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        listener.onShow();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public View getContentView() {
        return popupWindow.getContentView();
    }

    public List<GoodsInfo> getSelectedGoods() {
        return selectedGoods;
    }

    public PayStage getSelectedPayStage() {
        return selectedPayStage;
    }

    public void setHbfqPayInfo(List<?> payInfoList, List<Integer> periods) {
        this.hbfqPayInfoList = payInfoList;
        this.hbfqPeriods = periods;
    }

    /** the coupon the selection can use; ticking it claims it with the order */
    public void setCouponDetail(CouponDetail couponDetail) {
        this.couponDetail = couponDetail;
        // Unticked on every change, so a newly set coupon is claimed only if the user ticks it
        // again.
        couponView.setChecked(false);
        if (couponDetail != null) {
            // The label is the coupon's name followed by the offer text of its UserCouponBean
            // conversion.
            couponView.setText("领取优惠券：" + couponDetail.getName() + " " + UserCouponBean.transform(couponDetail).getOfferDesc());
            couponView.setVisibility(View.VISIBLE);
        } else {
            couponView.setVisibility(View.GONE);
        }
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setConfirmBackground(int resId) {
        confirmView.setBackgroundResource(resId);
    }
}
