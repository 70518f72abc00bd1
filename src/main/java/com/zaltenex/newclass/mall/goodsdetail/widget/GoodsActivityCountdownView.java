/*
 * A horizontal bar in code: the activity tips take the free width on the left, and the remaining
 * time, formatted from four parts, sits on the right.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 活动倒计时条: the activity's name and the time left, "1天02:03:04".
 */
public class GoodsActivityCountdownView extends LinearLayout {

    private final TextView tipsView;
    private final TextView timeView;

    public GoodsActivityCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tipsView = new TextView(context);
        timeView = new TextView(context);
        addView(tipsView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(timeView);
    }

    public void setGoodsActivityTips(String tips) {
        tipsView.setText(tips);
    }

    public CharSequence getGoodsActivityTips() {
        return tipsView.getText();
    }

    public void setRemainTime(int days, int hours, int minutes, int seconds) {
        // Days print unpadded and the rest as two digits, so 1, 2, 3, 4 gives 1天02:03:04. No range
        // check is made, so 75 minutes prints as 75.
        timeView.setText(String.format(Locale.CHINA, "%d天%02d:%02d:%02d", days, hours, minutes, seconds));
    }
}
