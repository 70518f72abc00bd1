package com.lorlanex.android.account.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorlanex.android.account.entity.User;

/**
 * Keeps the logged-in user in the "user" preferences: its uid and the whole user as json.
 */
public class UserStore {

    /**
     * Created eagerly: one store for the whole process.
     */
    private static final UserStore instance = new UserStore();

    private Context context;

    public static UserStore getInstance() {
        return instance;
    }

    /**
     * As a side effect this records the application context. After any call that takes a context,
     * getUser() and clear() work too.
     */
    private SharedPreferences prefs(Context context) {
        this.context = context.getApplicationContext();
        return this.context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * The uid is stored separately from the json, which also holds it.
     */
    public void saveUser(Context context, User user) {
        prefs(context).edit().putLong("uid", user.getId())
                .putString("user_json", new Gson().toJson(user)).apply();
    }

    /**
     * The current user, read again on each call; nobody logged in gives a user with uid 0.
     */
    public User getUser() {
        // Without init or an earlier call that passed a context, this returns an empty User and
        // reads nothing.
        Context appContext = context();
        return appContext == null ? new User() : getUser(appContext);
    }

    /** the app's context, as the account config or the last call gave it */
    private Context context() {
        return context;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public User getUser(Context context) {
        String json = prefs(context).getString("user_json", null);
        // Parsed anew on each call, so changes to the returned User are not saved.
        return json == null ? new User() : new Gson().fromJson(json, User.class);
    }

    public void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    public void clear() {
        // Does nothing until a context is known.
        if (context() != null) {
            clear(context());
        }
    }
}
