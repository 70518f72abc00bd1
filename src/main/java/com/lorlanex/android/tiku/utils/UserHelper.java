package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.TikuApp;

/**
 * The signed-in user, kept in the "user" preferences. A user id of 0 means nobody is signed in.
 */
public class UserHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static long getUserId(Context context) {
        return prefs(context).getLong("uid", 0);
    }

    public static String getUserPassport(Context context) {
        return UserStore.getInstance().getUser(context).getPassport();
    }

    public static void saveUser(Context context, User user) {
        UserStore.getInstance().saveUser(context, user);
    }

    public static long getUserId() {
        return getUserId(TikuApp.getInstance());
    }

    public static boolean isLogined() {
        return getUserId() > 0;
    }

    /** Signs the user out through the account service, which forgets the saved user. */
    public static void logout(Context context) {
        ServiceFactory.getAccountService().logout();
    }
}
