/*
 * Shows a full-width popup at the bottom of the screen with one row per coupon and reports the
 * chosen coupon to a single listener. setCouponList rebuilds the rows each time: every available
 * coupon, then a no-coupon row, then the unavailable coupons, which get no click handler. Tapping
 * a selectable row dismisses the popup first and then calls the listener, where null means no
 * coupon. The listener is read only when a row is tapped, so it may be set before or after show.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrono.data.server.entity.UserCouponBean;

import java.util.List;

/**
 * Lets the user pick one of the available coupons, or none; the unavailable ones are listed
 * below them and cannot be picked.
 */
public class CouponWindow {

    public interface OnCouponSelectListener {
        void onCouponSelected(@Nullable UserCouponBean userCoupon);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final LinearLayout content;
    private OnCouponSelectListener listener;

    public CouponWindow(Context context) {
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // The popup fills the parent's width and wraps the rows' height; the last argument makes
        // it focusable.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setCouponList(List<UserCouponBean> available, List<UserCouponBean> unavailable) {
        // Clearing first keeps repeated calls from stacking old rows under new ones.
        content.removeAllViews();
        // available is iterated without a null check, so it must not be null; an empty list leaves
        // only the no-coupon row above the unavailable ones.
        for (UserCouponBean coupon : available) {
            addRow(coupon.getCouponName() + " " + coupon.getCouponConditionTips(), true, coupon);
        }
        // The null coupon here is what the listener receives when the user picks no coupon.
        addRow("不使用优惠券", true, null);
        if (unavailable != null) {
            for (UserCouponBean coupon : unavailable) {
                // Rows built with selectable false get no click listener, so their null coupon is
                // never reported.
                addRow(coupon.getCouponName() + " (不可用)", false, null);
            }
        }
    }

    private void addRow(String text, boolean selectable, UserCouponBean coupon) {
        TextView row = new TextView(context);
        row.setText(text);
        if (selectable) {
            // Each click lambda keeps the coupon of its own row.
            row.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onCouponSelected(coupon);
                }
            });
        }
        content.addView(row);
    }

    public void setOnCouponSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
