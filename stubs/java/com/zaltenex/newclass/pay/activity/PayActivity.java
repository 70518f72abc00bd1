/*
 * Stands in for the pay page (payment SDKs: Alipay, WeChat Pay, JD Pay). Payment is not rebuilt:
 * the page shows the order and its amount and answers unpaid; nothing is ever paid.
 */
package com.zaltenex.newclass.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class PayActivity extends Activity {

    public static final String UNPAID = "未支付";

    public static void start(Context context, long orderId, String orderCode, double price) {
        start(context, orderId, orderCode, false, price, -1);
    }

    public static void start(Context context, long orderId, String orderCode, boolean fromConfirm, double price,
            int fqStage) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_code", orderCode);
        intent.putExtra("extra_price", price);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("extra_order_code") + " ¥"
                + getIntent().getDoubleExtra("extra_price", 0) + " " + UNPAID);
        setContentView(textView);
    }
}
