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

    /**
     * Gives 0 when no id is stored, which means nobody is signed in.
     */
    public static long getUserId(Context context) {
        return prefs(context).getLong("uid", 0);
    }

    public static void saveUser(Context context, User user) {
        UserStore.getInstance().saveUser(context, user);
    }

    /**
     * Boxes the app context's user id. It is never null, because getUserId(Context) returns a
     * primitive.
     */
    public static Long getUserId() {
        return getUserId(TikuApp.getInstance());
    }

    /** The signed-in user's passport (the token of the servers), from the saved user's JSON. */
    public static String getUserPassport(Context context) {
        // No saved JSON, JSON without a passport, or a null passport all give an empty passport.
        String json = prefs(context).getString("user_json", null);
        if (json == null) {
            return "";
        }
        com.google.gson.JsonElement passport = com.google.gson.JsonParser.parseString(json)
                .getAsJsonObject().get("passport");
        return passport == null || passport.isJsonNull() ? "" : passport.getAsString();
    }

    /** The authorization the servers take: the signed-in user's passport. */
    public static String getAuthorization() {
        return getUserPassport(TikuApp.getInstance());
    }

    public static boolean isLogined() {
        // Only a positive id counts as signed in.
        return getUserId() > 0;
    }

    /** Signs the user out through the account service, which forgets the saved user. */
    public static void logout(Context context) {
        ServiceFactory.getAccountService().logout();
    }
}
