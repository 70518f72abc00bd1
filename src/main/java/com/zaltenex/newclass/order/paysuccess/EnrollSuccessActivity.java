/*
 * A success screen opened by router path or by start. It shows a success text, with the order code
 * when one was passed. A tap on the text opens the home course tab and finishes this screen.
 */
package com.zaltenex.newclass.order.paysuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.service.AppRouter;
import com.sankuai.waimai.router.annotation.RouterUri;

/**
 * 报名成功: the order that enrolled the user, and the way to study.
 */
@RouterUri(path = "/enrollSuccess")
public class EnrollSuccessActivity extends BaseActivity {

    public static void start(Context context, double payMoney, long orderId, String orderCode, String orderName) {
        Intent intent = new Intent(context, EnrollSuccessActivity.class);
        intent.putExtra("extra_pay_money", payMoney);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_code", orderCode);
        intent.putExtra("extra_order_name", orderName);
        context.startActivity(intent);
    }

    public static void startDefault(Context context) {
        // Passes no extras, so the screen shows only the success text.
        context.startActivity(new Intent(context, EnrollSuccessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        String orderCode = getIntent().getStringExtra("extra_order_code");
        // The order code is the only extra this screen reads.
        textView.setText(orderCode != null ? "报名成功\n订单号：" + orderCode : "报名成功");
        textView.setOnClickListener(v -> {
            AppRouter.openHomeCourseTab(this, true);
            // Finishing after routing takes this screen off the back stack.
            finish();
        });
        setContentView(textView);
    }
}
