/*
 * Collects a consignee name, mobile and address, posts them to the order API with the account
 * token, and returns the saved entry to the caller. The form is built in code: three EditTexts and
 * a TextView used as the save button. On a successful response the server's id is written into the
 * bean before it goes into the result Intent, and the activity finishes. A failed status or an
 * error shows a toast and leaves the form open.
 */
package com.zaltenex.newclass.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.UserAddressDetailBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A new delivery address: saved on the server and handed back as "add_user_address_info".
 */
public class UserAddressDetailActivity extends BaseActivity {

    /**
     * Holds the create request so onDestroy can unsubscribe it and no callback reaches a finished
     * activity.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UserAddressDetailActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText nameEdit = addEdit(layout, "收货人");
        EditText mobileEdit = addEdit(layout, "手机号");
        EditText addressEdit = addEdit(layout, "详细地址");
        TextView saveButton = new TextView(this);
        saveButton.setText("保存");
        layout.addView(saveButton);
        setContentView(layout);
        saveButton.setOnClickListener(v -> {
            UserAddressDetailBean address = new UserAddressDetailBean();
            address.name = nameEdit.getText().toString().trim();
            address.mobile = mobileEdit.getText().toString().trim();
            address.address = addressEdit.getText().toString().trim();
            // All three fields are required after trimming. A value of only spaces counts as
            // empty, so nothing is sent.
            if (TextUtils.isEmpty(address.name) || TextUtils.isEmpty(address.mobile) || TextUtils.isEmpty(address.address)) {
                ToastUtil.showMessage(this, "请填写完整的收货信息");
                return;
            }
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the toast, setResult and finish happen.
            subscriptions.add(DataApiFactory.getInstance().getOrderApi()
                    .createAddress(address, ServiceFactory.getAccountService().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        if (!res.isSuccessful()) {
                            ToastUtil.showMessage(this, res.mStatus.msg);
                            return;
                        }
                        address.id = res.data;
                        setResult(RESULT_OK, new Intent().putExtra("add_user_address_info", address));
                        finish();
                    }, e -> ToastUtil.showMessage(this, e.getMessage())));
        });
    }

    private EditText addEdit(LinearLayout layout, String hint) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        layout.addView(editText);
        return editText;
    }

    @Override
    protected void onDestroy() {
        // clear unsubscribes any pending request but keeps the composite usable, and it runs
        // before super.onDestroy.
        subscriptions.clear();
        super.onDestroy();
    }
}
