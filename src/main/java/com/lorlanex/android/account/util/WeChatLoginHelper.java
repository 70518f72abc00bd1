/*
 * Sends a WeChat authorization code to the account server on an IO thread and reports the outcome
 * on the main thread through one of three listener callbacks. A successful response with data goes
 * to onLoginSuccess with an empty password. The not-bound code becomes a bind request that carries
 * the code as a wechat open id. Any other response goes to onLoginResult, and so does a request
 * failure, after it is turned into a response with code -1.
 */
package com.lorlanex.android.account.util;

import android.content.Context;

import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;
import com.yy.android.educommon.log.YLog;

import java.util.Collections;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Exchanges a WeChat authorization code for a login. A WeChat account that no user has yet
 * must be bound to a phone number first.
 */
public class WeChatLoginHelper {

    /** the account server's code for a WeChat account with no user */
    private static final int CODE_NOT_BOUND = 6;

    private final IUserApi userApi;
    private final String appId;
    /**
     * Because of observeOn in login, each callback on this listener runs on the main thread.
     */
    private final OnWeChatLoginListener listener;

    public WeChatLoginHelper(Context context, IUserApi userApi, String appId, String appSecret, OnWeChatLoginListener listener) {
        this.userApi = userApi;
        this.appId = appId;
        this.listener = listener;
    }

    public void login(final String code) {
        userApi.loginByWechat(code, appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "wechat login", e);
                        UserResponseRes res = new UserResponseRes();
                        // A network or parsing failure becomes a response with code -1 and a fixed
                        // message, so onLoginResult handles server and local failures alike.
                        res.rCode = -1;
                        res.rMsg = "微信登录失败";
                        listener.onLoginResult(res);
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        // Success needs both the server's success flag and a data body. A success
                        // without data falls through to the branches below and reaches
                        // onLoginResult unless its code is 6.
                        if (res.isSuccessful() && res.data != null) {
                            listener.onLoginSuccess(res, "");
                        } else if (res.rCode == CODE_NOT_BOUND) {
                            // The bind bean holds one open id entry of type wechat, and its value
                            // is the authorization code that was passed to login.
                            ThirdOpenIdBean openId = new ThirdOpenIdBean();
                            openId.type = "wechat";
                            openId.openId = code;
                            ThirdLoginBindBean bean = new ThirdLoginBindBean();
                            bean.openIds = Collections.singletonList(openId);
                            listener.onBindPhoneRequired(bean);
                        } else {
                            listener.onLoginResult(res);
                        }
                    }
                });
    }

    public interface OnWeChatLoginListener {

        void onLoginSuccess(UserResponseRes response, String password);

        void onBindPhoneRequired(ThirdLoginBindBean thirdLoginBindBean);

        void onLoginResult(UserResponseRes response);
    }
}
