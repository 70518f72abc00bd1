package com.zaltenex.newclass.order.makereceipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.StringUtils;
import com.zaltenex.newclass.order.base.OrderBaseActivity;

/**
 * The invoice application of a paid order: the order's amount and the amount an invoice can be
 * made out for (the order money less the study-card part).
 */
public class MakeReceiptActivity extends OrderBaseActivity {

    public static void start(Context context, long orderId, double orderMoney, double invoiceMoney,
            double studyCardMoney, double maxInvoiceMoney) {
        Intent intent = new Intent(context, MakeReceiptActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_money", orderMoney);
        intent.putExtra("extra_invoice_money", invoiceMoney);
        intent.putExtra("extra_study_card_money", studyCardMoney);
        intent.putExtra("extra_max_invoice_money", maxInvoiceMoney);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("订单金额 ¥" + StringUtils.formatPrice(getIntent().getDoubleExtra("extra_order_money", 0))
                + "\n可开票金额 ¥" + StringUtils.formatPrice(getIntent().getDoubleExtra("extra_invoice_money", 0)));
        setContentView(textView);
    }
}
