/*
 * Answers account questions from the user UserStore holds, opens the login and bind-phone screens
 * through AppRouter, and clears the store on logout. Login interceptors registered here hear how a
 * login ends: refreshUserInfo posts an "account_login_success" event with the user, then calls
 * onLoginSuccess on each listener, and onLoginCancel calls onLoginCancelled on each. The listener
 * list is shared across threads under this object's lock.
 */
package com.lorlanex.android.account;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.account.IAccountService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * 账号服务，路由服务 key 为 "account"（单例）
 */
public class AccountServiceImpl implements IAccountService {

    /**
     * Guarded by this object's lock and iterated only through snapshot.
     */
    private final List<LoginInterceptorListener> listeners = new ArrayList<>();

    /**
     * Read again on each call, so every getter follows the user most recently saved to or cleared
     * from the store.
     */
    private User user() {
        return UserStore.getInstance().getUser();
    }

    @Override
    public boolean isLoggedIn() {
        // Needs both a positive id and a non-empty passport; a user with id 5 and an empty
        // passport counts as logged out.
        return user().getId() > 0 && !TextUtils.isEmpty(user().getPassport());
    }

    @Override
    public boolean isPhoneBound() {
        return !TextUtils.isEmpty(user().getMobile());
    }

    @Override
    public String getSessionId() {
        return user().getPassport();
    }

    /**
     * The same passport that getSessionId returns.
     */
    @Override
    public String getToken() {
        return user().getPassport();
    }

    @Override
    public long getUserId() {
        return user().getId();
    }

    @Override
    public String getNickname() {
        return user().getNickName();
    }

    @Override
    public String getName() {
        return user().getName();
    }

    @Override
    public String getUserRole() {
        return user().getRole();
    }

    @Override
    public boolean isMember() {
        return user().isMember();
    }

    @Override
    public String getPhone() {
        return user().getMobile();
    }

    @Override
    public String getAvatarUrl() {
        return user().getFace();
    }

    @Override
    public void launchLogin(Context context) {
        AppRouter.openPhoneLoginNewTask(context);
    }

    @Override
    public void launchBindPhone(Context context) {
        AppRouter.openBindPhone(context);
    }

    @Override
    public void logout() {
        UserStore.getInstance().clear();
    }

    @Override
    public synchronized void addLoginInterceptor(LoginInterceptorListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void removeLoginInterceptor(LoginInterceptorListener listener) {
        listeners.remove(listener);
    }

    /**
     * Called once a login has saved the user: tells the screens and the waiting requests.
     */
    @Override
    public void refreshUserInfo() {
        // Without a logged-in user, no event is posted and no listener hears of success.
        if (!isLoggedIn()) {
            return;
        }
        EventBus.getDefault().post(AppMessage.create("account_login_success", user()));
        for (LoginInterceptorListener listener : snapshot()) {
            listener.onLoginSuccess();
        }
    }

    @Override
    public void onLoginCancel() {
        for (LoginInterceptorListener listener : snapshot()) {
            listener.onLoginCancelled();
        }
    }

    /**
     * The copy is made under the lock and iterated without it, so a listener may add or remove
     * itself inside its callback without a ConcurrentModificationException.
     */
    private synchronized List<LoginInterceptorListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    @Override
    public Set<String> getServiceTypes(Context context) {
        // No service types are reported.
        return Collections.emptySet();
    }
}
