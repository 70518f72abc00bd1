/*
 * Shows one order's invoice request in form fields. onCreate binds the views, reads the order id
 * and invoice status from the launching Intent, sets a status notice, then loads the invoice from
 * the order API with the account token. The loaded bean fills the fields: personal invoices hide
 * the tax, address, phone and bank rows, while unit invoices fill them and mask the bank account.
 * A failed load shows the loading status view, and tapping it retries. The activity is launched
 * through start(), whose extra keys match readIntentExtras.
 */
package com.zaltenex.newclass.order.receiptdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.ReceiptDetailBean;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 *  发票详情UI
 */
public class ReceiptDetailActivity extends OrderBaseActivity {

    private View contentLayout;
    /**
     * Made visible in onCompleted once a load ends without error.
     */
    private ScrollView scrollView;
    /**
     * Shows the error or empty state and also acts as the retry button.
     */
    private LoadingDataStatusView loadingStatusView;
    private TextView requestStatusView;
    private EditText emailEdit;
    private EditText titleTypeEdit;
    private EditText categoryTypeEdit;
    private View taxLayout;
    private EditText taxNumberEdit;
    private EditText moneyEdit;
    private EditText requestTimeEdit;

    /**
     * 0 when the launching Intent has no extra_order_id.
     */
    private long orderId;
    /**
     * Chooses which of the two notice strings initView shows; false when the extra is absent.
     */
    private boolean receiptStatus; //发票状态

    /**
     * Formats createDate as year.month.day with dots; used only from showReceiptDetail on the main
     * thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    private EditText registerAddressEdit;
    private EditText registerNumberEdit;
    private EditText openBankEdit;
    private EditText bankNumberEdit;

    /**
     * Hidden together with taxLayout for personal invoices.
     */
    private View unitAddressLayout;
    private View unitPhoneLayout;
    private View openBankLayout;
    private View bankNumberLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_receipt_detail);

        scrollView = findViewById(R.id.receipt_detail_scroll_view);
        contentLayout = findViewById(R.id.receipt_detail_content_layout);
        requestStatusView = findViewById(R.id.receipt_detail_request_status_view);
        emailEdit = findViewById(R.id.receipt_detail_email_edit_view);
        titleTypeEdit = findViewById(R.id.receipt_detail_title_type_edit_view);
        categoryTypeEdit = findViewById(R.id.receipt_detail_category_type_edit_view);
        taxLayout = findViewById(R.id.receipt_detail_tax_layout_view);
        taxNumberEdit = findViewById(R.id.receipt_detail_tax_number_edit_view);
        moneyEdit = findViewById(R.id.receipt_detail_money_edit_view);
        requestTimeEdit = findViewById(R.id.receipt_detail_request_time_edit_view);

        registerAddressEdit = findViewById(R.id.receipt_detail_register_address_edit_view);
        registerNumberEdit = findViewById(R.id.receipt_detail_register_number_edit_view);
        openBankEdit = findViewById(R.id.receipt_detail_open_bank_edit_view);
        bankNumberEdit = findViewById(R.id.receipt_detail_bank_number_edit_view);

        loadingStatusView = findViewById(R.id.receipt_detail_loading_status_view);

        unitAddressLayout = findViewById(R.id.receipt_detail_unit_address_layout);
        unitPhoneLayout = findViewById(R.id.receipt_detail_unit_phone_layout);
        openBankLayout = findViewById(R.id.receipt_detail_open_bank_layout);
        bankNumberLayout = findViewById(R.id.receipt_detail_bank_number_layout);

        // Must run before initView and loadReceiptDetail, which read receiptStatus and orderId.
        readIntentExtras();

        initView();

        loadReceiptDetail();

        // Tapping the error or empty view reruns the request with the same orderId.
        loadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadReceiptDetail();
            }
        });

        // Keeps the keyboard closed on entry, since the detail fields are EditText views that can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void readIntentExtras() {
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        receiptStatus = getIntent().getBooleanExtra("extra_receipt_status", false);
    }

    private void initView() {
        if (receiptStatus) {
            requestStatusView.setText(getString(R.string.order_receipt_request_already_receipt_notice));
        } else {
            requestStatusView.setText(getString(R.string.order_receipt_request_verify_notice));
        }
    }

    /**
     * Static launcher; its extra keys must stay in step with readIntentExtras.
     */
    public static void start(Context context, long orderId, boolean receiptStatus) {
        Intent intent = new Intent(context, ReceiptDetailActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_receipt_status", receiptStatus);
        context.startActivity(intent);
    }

    /**
     * 从服务器获取发票详情
     */
    private void loadReceiptDetail() {
        IServerApi serverApi = DataApiFactory.getInstance().getOrderApi();
        // The token is read on each load, so a retry uses the current account token.
        String token = ServiceFactory.getAccountService().getToken();
        // Tracked by the compositeSubscription field inherited from OrderBaseActivity.
        compositeSubscription.add(serverApi.getReceiptDetail(orderId, token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because the mainThread subscribeOn below applies
                        // to this action, so the progress dialog is shown from the UI thread.
                        ProgressDialogUtil.show(ReceiptDetailActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReceiptDetailBeanRes>() {
                    @Override
                    public void onCompleted() {
                        // Also runs after an unsuccessful reply, so the scroll view becomes
                        // visible even when onNext showed the empty view; it does not run after
                        // onError.
                        scrollView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log is tagged with this Subscriber, not the activity.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        loadingStatusView.showErrorView();
                        loadingStatusView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ReceiptDetailBeanRes receiptDetailRes) {
                        // The data goes on without a null check; showReceiptDetail turns a null
                        // bean into the empty view.
                        if (receiptDetailRes.isSuccessful()) {
                            ReceiptDetailBean receiptDetailInfo = receiptDetailRes.data;
                            showReceiptDetail(receiptDetailInfo);
                        } else {
                            // A server refusal shows its message as a toast plus the empty view,
                            // not the error view; tapping still retries.
                            ToastUtil.showMessage(getApplicationContext(), receiptDetailRes.mStatus.msg);
                            loadingStatusView.showEmptyView("当前没有查询到相关发票");
                            loadingStatusView.setVisibility(View.VISIBLE);
                        }
                    }
                })
        );
    }

    /**
     * 显示发票详情
     */
    private void showReceiptDetail(ReceiptDetailBean info) {
        if (info != null) {
            emailEdit.setText(info.customerEmail);
            titleTypeEdit.setText(info.customerName);
            categoryTypeEdit.setText(info.invoiceContent);
            // Shown as String.valueOf gives it, with no rounding or currency sign.
            moneyEdit.setText(String.valueOf(info.invoiceMoney));
            requestTimeEdit.setText(dateFormat.format(info.createDate));

            if (info.isUnitType()) { //单位
                taxNumberEdit.setText(info.customerTax);

                registerAddressEdit.setText(info.customerAddress);
                registerNumberEdit.setText(info.customerTel);

                // The stored value holds bank name and account joined by '-':
                // "Bank-1234567890123456" splits into "Bank" and "1234567890123456".
                if (!TextUtils.isEmpty(info.customerBankNumber) && info.customerBankNumber.contains("-")) {
                    String[] temp = info.customerBankNumber.split("-");
                    // Any other part count leaves both bank rows empty; "Bank-" splits into one
                    // part because split drops trailing empty strings.
                    if (temp.length == 2) {
                        openBankEdit.setText(temp[0]);

                        String bankNumber = temp[1];
                        // Past 12 characters the first 12 become a fixed mask: "1234567890123456"
                        // shows as "**** **** **** 3456". Numbers of 12 or fewer characters are
                        // shown in full.
                        if (!TextUtils.isEmpty(bankNumber) && bankNumber.length() > 12) {
                            bankNumber = "**** **** **** " + bankNumber.substring(12);
                        }
                        bankNumberEdit.setText(bankNumber);
                    }
                }

            } else { //个人
                // Personal invoices hide every unit-only row, and their fields are left empty.
                taxLayout.setVisibility(View.GONE);

                unitAddressLayout.setVisibility(View.GONE);
                unitPhoneLayout.setVisibility(View.GONE);
                openBankLayout.setVisibility(View.GONE);
                bankNumberLayout.setVisibility(View.GONE);

            }
        } else {
            // Reached when the server reports success but sends no data; onCompleted still reveals
            // the scroll view afterwards.
            loadingStatusView.showEmptyView("当前没有查询到相关发票");
            loadingStatusView.setVisibility(View.VISIBLE);
        }
    }
}
