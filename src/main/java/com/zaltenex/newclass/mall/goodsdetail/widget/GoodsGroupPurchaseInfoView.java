/*
 * Builds a vertical group-buy panel in code. A fixed header row holds the group size text and an
 * open-group button. Below it comes one row per open group, with its shortfall and a join button.
 * setGroupInfo rebuilds those rows on each call, and both kinds of button report through the
 * listener that release clears.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.velrono.data.server.goodsdetail.entity.GroupPurchaseInfo;

/**
 * 拼团信息条: how many join a group, and the button to open one (or the success note once the
 * group is full); below it a row for each open group, with how many it lacks and the button to
 * join it.
 */
public class GoodsGroupPurchaseInfoView extends LinearLayout {

    public interface ViewEventListener {
        void onJoinClick(GroupPurchaseInfo bean);

        void onStartClick(GroupPurchaseInfo info);
    }

    private final TextView infoView;
    private final TextView startView;
    private ViewEventListener listener;
    /**
     * Set by startRoll and cleared by stopRoll; nothing in this class reads it.
     */
    private boolean rolling;

    public GoodsGroupPurchaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        infoView = new TextView(context);
        startView = new TextView(context);
        startView.setText("去开团");
        startView.setOnClickListener(v -> {
            if (listener != null) {
                // Opening a new group involves no existing group, so null is passed.
                listener.onStartClick(null);
            }
        });
        header.addView(infoView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(startView);
        addView(header);
    }

    public void setViewEventListener(ViewEventListener listener) {
        this.listener = listener;
    }

    public void setGroupInfo(GoodsPintuanGroupInfo info, boolean hasJoined, int pinTuanNum) {
        infoView.setText(pinTuanNum + "人成团");
        // A user who has joined sees neither the open-group button nor any join rows.
        startView.setVisibility(hasJoined ? GONE : VISIBLE);
        // Child 0 is the header, so this drops every group row from an earlier call and keeps the
        // header. With only the header present it removes zero views.
        removeViews(1, getChildCount() - 1);
        // info itself must be non-null; only its list may be null.
        if (info.getList() != null && !hasJoined) {
            for (GroupPurchaseInfo group : info.getList()) {
                LinearLayout row = new LinearLayout(getContext());
                TextView lackView = new TextView(getContext());
                lackView.setText("还差" + group.getLackNum() + "人成团");
                TextView joinView = new TextView(getContext());
                joinView.setText("去参团");
                joinView.setOnClickListener(v -> {
                    if (listener != null) {
                        // Each lambda captures its own group, so a tap joins the group of that
                        // row.
                        listener.onJoinClick(group);
                    }
                });
                row.addView(lackView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                row.addView(joinView);
                addView(row);
            }
        }
        startRoll();
    }

    public void setPinTuanSuccess(int limitCount) {
        infoView.setText("已有" + limitCount + "人拼团成功");
        // Only the header text and button change; any group rows already added stay.
        startView.setVisibility(GONE);
    }

    public void startRoll() {
        rolling = true;
    }

    public void stopRoll() {
        rolling = false;
    }

    public void release() {
        stopRoll();
        // With no listener, later taps on either button do nothing.
        listener = null;
    }
}
