/*
 * Gates router requests on login. A logged-in user's request continues at once. Otherwise the user
 * sees a toast, a listener is registered with the account service, and the phone login page is
 * opened. The pending request then resumes on login success or ends with an error on cancel.
 */
package com.lorlanex.android.service.account;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * 路由拦截器：拦截需要登录的请求
 */
public class LoginInterceptor implements UriInterceptor {
    private static final String TAG = "LoginInterceptor";
    
    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        IAccountService accountService = ServiceFactory.getAccountService();
        if (!accountService.isLoggedIn()) {
            Log.i(TAG, "intercept: login first");
            Toast.makeText(request.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            // Added before the login page opens so it is already in place when the outcome
            // arrives. Each callback removes it first so a later login does not resume this
            // request again.
            accountService.addLoginInterceptor(new IAccountService.LoginInterceptorListener() {
                @Override
                public void onLoginSuccess() {
                    accountService.removeLoginInterceptor(this);
                    callback.onNext();
                }

                @Override
                public void onLoginCancelled() {
                    accountService.removeLoginInterceptor(this);
                    request.setErrorMessage("取消登录，无法查看");
                    // Ends the request with code -1 and the message set just above, instead of
                    // passing it on.
                    callback.onComplete(-1);
                }
            });
            AppRouter.openPhoneLoginNewTask(request.getContext());
        } else {
            callback.onNext();
        }
    }
}
