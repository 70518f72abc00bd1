package com.zaltenex.newclass.address;

import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.platform.BaseActivity;

/**
 * The user's delivery addresses.
 */
public class UserAddressManListActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserAddressManListActivity.class));
    }
}
