/*
 * Declares the account operations other modules rely on: login state and profile reads, launching
 * login or phone binding, logout and refresh, and a listener hook through which login outcomes are
 * reported.
 */
package com.lorlanex.android.service.account;

import android.content.Context;

import java.util.Set;

/**
 * 账号业务相关接口服务
 */
public interface IAccountService {
    /**
     * 判断用户是否已经登录
     */
    boolean isLoggedIn();

    boolean isPhoneBound();

    String getSessionId();

    String getToken();

    long getUserId();

    String getNickname();

    String getName();

    String getUserRole();

    boolean isMember();

    String getPhone();

    String getAvatarUrl();

    void launchLogin(Context context);

    void launchBindPhone(Context context);

    void logout();

    /**
     * 添加登录结果监听
     */
    void addLoginInterceptor(LoginInterceptorListener listener);

    /**
     * 移除登录结果监听
     */
    void removeLoginInterceptor(LoginInterceptorListener listener);

    void refreshUserInfo();

    /**
     * 登录页被用户关闭，未登录
     */
    void onLoginCancel();

    /**
     * 短信登录时随登录请求提交的业务类型
     */
    Set<String> getServiceTypes(Context context);

    /**
     * LoginInterceptor registers one of these before opening the login page and removes it inside
     * whichever callback fires, so each listener serves a single login attempt.
     */
    interface LoginInterceptorListener {
        void onLoginSuccess();

        void onLoginCancelled();
    }
    
}
