/*
 * Lists the account's delivery addresses, fetched once in onCreate from the order API, as one text
 * row each in a vertical layout. Each row shows name and mobile on the first line and the full
 * address on the second. Tapping a row sets that address as the RESULT_OK extra and finishes. A
 * failed status or an error shows a toast and leaves the list empty.
 */
package com.zaltenex.newclass.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
 * The user's delivery addresses; tapping one hands it back to the screen that asked, as
 * "extra_address_detail".
 */
public class UserAddressManListActivity extends BaseActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Filled from the response callback. Rows are only added, never removed, and the list loads
     * once per onCreate.
     */
    private LinearLayout listLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserAddressManListActivity.class));
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UserAddressManListActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(listLayout);
        subscriptions.add(DataApiFactory.getInstance().getOrderApi()
                .getAddressList(ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (!res.isSuccessful()) {
                        ToastUtil.showMessage(this, res.mStatus.msg);
                        return;
                    }
                    // Each click lambda captures its own address, so a tap returns the row it was
                    // built for.
                    for (UserAddressDetailBean address : res.data) {
                        TextView row = new TextView(this);
                        row.setText(address.name + " " + address.mobile + "\n" + address.getFullAddress());
                        row.setOnClickListener(v -> {
                            setResult(RESULT_OK, new Intent().putExtra("extra_address_detail", address));
                            finish();
                        });
                        listLayout.addView(row);
                    }
                }, e -> ToastUtil.showMessage(this, e.getMessage())));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the list request so a late response adds no rows or toasts to a destroyed
        // activity.
        subscriptions.clear();
        super.onDestroy();
    }
}
