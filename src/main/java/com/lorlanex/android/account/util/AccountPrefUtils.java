package com.lorlanex.android.account.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the account module remembers about past sign-ins.
 */
public class AccountPrefUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * Whether anyone has signed in on this device before.
     */
    public static boolean hasLoginRecord(Context context) {
        return prefs(context).contains("login_account");
    }
}
