/*
 * Collects an invoice request for one order and submits it. start packs the order id and amounts
 * as extras. onCreate shows the order and invoice amounts, shows the company fields only while the
 * company title is chosen, and binds submit. submit reads the form into a ReceiptSubmitBean, sends
 * it on an io thread and, on success, opens the receipt detail and closes this screen; otherwise
 * it shows a toast. The request joins the base class's subscription, so it ends with the screen.
 */
package com.zaltenex.newclass.order.makereceipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The invoice application of a paid order: the order's amount and the amount an invoice can be
 * made out for (the order money less the study-card part), and the invoice's title, personal or
 * company (with its tax number, registered address and phone, bank and account). Once the server
 * takes it, the receipt detail shows it in review.
 */
public class MakeReceiptActivity extends OrderBaseActivity {

    private long orderId;
    private RadioGroup titleTypeGroup;

    public static void start(Context context, long orderId, double orderMoney, double invoiceMoney,
            double studyCardMoney, double maxInvoiceMoney) {
        // Each amount travels as a double extra under its own key.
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
        setContentView(R.layout.order_activity_make_receipt);
        // 0 when no id extra was passed.
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        TextView textView = findViewById(R.id.make_receipt_money_view);
        textView.setText("订单金额 ¥" + StringUtils.formatPrice(getIntent().getDoubleExtra("extra_order_money", 0))
                + "\n可开票金额 ¥" + StringUtils.formatPrice(getIntent().getDoubleExtra("extra_invoice_money", 0)));
        View companyLayout = findViewById(R.id.make_receipt_company_layout);
        titleTypeGroup = findViewById(R.id.make_receipt_title_type_group);
        // Only the company radio shows the company fields; any other checked id hides them.
        titleTypeGroup.setOnCheckedChangeListener((group, checkedId) -> companyLayout.setVisibility(
                checkedId == R.id.make_receipt_company_view ? View.VISIBLE : View.GONE));
        findViewById(R.id.make_receipt_submit_view).setOnClickListener(v -> submit());
    }

    private String text(int editId) {
        // Returns the field's text trimmed of surrounding whitespace; no field is validated before
        // the request goes out.
        return ((EditText) findViewById(editId)).getText().toString().trim();
    }

    private void submit() {
        ReceiptSubmitBean receipt = new ReceiptSubmitBean();
        receipt.orderId = orderId;
        // 1 for a company title, and 0 for anything else, including when no radio is checked.
        receipt.titleType = titleTypeGroup.getCheckedRadioButtonId() == R.id.make_receipt_company_view ? 1 : 0;
        receipt.customerName = text(R.id.make_receipt_title_edit_view);
        receipt.customerEmail = text(R.id.make_receipt_email_edit_view);
        // A personal title leaves the tax, address, phone and bank fields of the bean unset.
        if (receipt.titleType == 1) {
            receipt.customerTax = text(R.id.make_receipt_tax_number_edit_view);
            receipt.customerAddress = text(R.id.make_receipt_register_address_edit_view);
            receipt.customerTel = text(R.id.make_receipt_register_number_edit_view);
            // the receipt detail reads it back as "bank-account"
            receipt.customerBankNumber = text(R.id.make_receipt_open_bank_edit_view) + "-" + text(R.id.make_receipt_bank_number_edit_view);
        }
        compositeSubscription.add(DataApiFactory.getInstance().getOrderApi()
                .submitReceipt(receipt, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccessful()) {
                        ReceiptDetailActivity.start(this, orderId, false);
                        // Finishing after opening the detail keeps the form off the back stack.
                        finish();
                    } else {
                        ToastUtil.showMessage(this, res.getMessage());
                    }
                }, e -> ToastUtil.showMessage(this, "提交失败，请重试")));
    }
}
