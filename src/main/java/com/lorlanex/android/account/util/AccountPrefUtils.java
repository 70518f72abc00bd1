package com.lorlanex.android.account.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the account module remembers about past sign-ins.
 */
public class AccountPrefUtils {

    /**
     * Uses the application context, so any Context works and none is held.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * Whether anyone has signed in on this device before.
     */
    public static boolean hasLoginRecord(Context context) {
        // Set by both onUserLogin and saveLoginAccount; nothing here removes it.
        return prefs(context).contains("login_account");
    }

    /**
     * Records the uid of UserStore's current user, so save the user there first. Writes are async
     * (apply).
     */
    public static void onUserLogin(Context context) {
        prefs(context).edit().putString("login_account", String.valueOf(UserStore.getInstance().getUser().getId()))
                .putLong("login_time", System.currentTimeMillis()).apply();
    }

    public static void saveLoginAccount(Context context, long uid, String password) {
        // Also drops any stored login_sec.
        prefs(context).edit().putString("login_account", String.valueOf(uid)).remove("login_sec").apply();
    }

    public static void saveDeviceToken(Context context, String devToken) {
        prefs(context).edit().putString("device_token", devToken).apply();
    }

    /** 1: password or WeChat, as the login screens pass it */
    public static void saveLoginType(Context context, int loginType) {
        prefs(context).edit().putInt("login_type", loginType).apply();
    }

    /** 1: the service protocol was accepted, 2: not */
    public static void saveUserProtocolState(Context context, int state) {
        prefs(context).edit().putInt("user_protocol_state", state).apply();
    }
}
