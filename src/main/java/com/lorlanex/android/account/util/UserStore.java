package com.lorlanex.android.account.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.entity.User;

/**
 * 保存登录用户：内存中一份，"user" 偏好中一份（uid 与整个用户的 json）
 */
public class UserStore {

    private static final UserStore instance = new UserStore();

    private Context context;
    private User user;

    public static UserStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public synchronized void saveUser(Context context, User user) {
        this.context = context.getApplicationContext();
        this.user = user;
        prefs(this.context).edit().putLong("uid", user.getId())
                .putString("user_json", new Gson().toJson(user)).apply();
    }

    /**
     * 当前用户；未登录时是一个 uid 为 0 的空用户
     */
    public synchronized User getUser() {
        if (user == null) {
            Context appContext = context != null ? context : AccountConfig.getInstance().getContext();
            String json = appContext == null ? null : prefs(appContext).getString("user_json", null);
            user = json == null ? new User() : new Gson().fromJson(json, User.class);
        }
        return user;
    }

    public synchronized User getUser(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        return getUser();
    }

    public synchronized void clear(Context context) {
        user = new User();
        prefs(context).edit().clear().apply();
    }
}
