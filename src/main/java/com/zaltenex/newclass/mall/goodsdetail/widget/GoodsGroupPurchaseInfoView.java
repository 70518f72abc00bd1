package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.velrono.data.server.goodsdetail.entity.GroupPurchaseInfo;

/**
 * 拼团信息条: how many join a group, and the button to open one (or the success note once the
 * group is full).
 */
public class GoodsGroupPurchaseInfoView extends LinearLayout {

    public interface ViewEventListener {
        void onJoinClick(GroupPurchaseInfo bean);

        void onStartClick(GroupPurchaseInfo info);
    }

    private final TextView infoView;
    private final TextView startView;
    private ViewEventListener listener;
    private boolean rolling;

    public GoodsGroupPurchaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        infoView = new TextView(context);
        startView = new TextView(context);
        startView.setText("去开团");
        startView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartClick(null);
            }
        });
        addView(infoView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(startView);
    }

    public void setViewEventListener(ViewEventListener listener) {
        this.listener = listener;
    }

    public void setGroupInfo(GoodsPintuanGroupInfo info, boolean hasJoined, int pinTuanNum) {
        infoView.setText(pinTuanNum + "人成团");
        startView.setVisibility(hasJoined ? GONE : VISIBLE);
        startRoll();
    }

    public void setPinTuanSuccess(int limitCount) {
        infoView.setText("已有" + limitCount + "人拼团成功");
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
        listener = null;
    }
}
