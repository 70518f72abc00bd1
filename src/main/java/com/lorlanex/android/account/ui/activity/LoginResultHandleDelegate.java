/*
 * Completes a login once the server replies. handleLoginResult stores the user, device token and
 * login state. It then either finishes at once or shows the server's msginfo dialog, whose buttons
 * finish the login later. finishLogin refreshes account info, records an analytics event, opens
 * phone binding when the mobile is not verified, and can close the activity with RESULT_OK.
 * initDialog must run before a reply carrying msginfo arrives, because the dialog callbacks use
 * the stored response.
 */
package com.lorlanex.android.account.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.MsgInfoDialogWrapper;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.account.util.EventUtils;
import com.lorlanex.android.account.util.UserInfoUtils;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.IAccountService;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginResultHandleDelegate {

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {
    }

    private Activity activity;
    private boolean finishOnSuccess;
    /**
     * Stays 0 when the delegate is built with createDelegate. It is sent only with the loginReg
     * event.
     */
    private int loginType;
    private MsgInfoDialogWrapper dialogWrapper;
    /**
     * Last reply passed to handleLoginResult, kept so the dialog buttons can finish the login with
     * it later.
     */
    private UserResponseRes response;

    public static LoginResultHandleDelegate createDelegate(Activity activity, boolean finishOnSuccess) {
        LoginResultHandleDelegate delegate = new LoginResultHandleDelegate();
        delegate.activity = activity;
        delegate.finishOnSuccess = finishOnSuccess;
        return delegate;
    }

    public static LoginResultHandleDelegate createDelegateWithType(Activity activity, boolean finishOnSuccess, int loginType) {
        LoginResultHandleDelegate delegate = new LoginResultHandleDelegate();
        delegate.activity = activity;
        delegate.finishOnSuccess = finishOnSuccess;
        delegate.loginType = loginType;
        return delegate;
    }

    private void finishLogin(UserResponseRes response) {
        IAccountService accountService = ServiceFactory.getAccountService();
        accountService.refreshUserInfo();
        // With a null response only the refresh and the optional finish happen: no event is
        // tracked and no phone binding starts.
        if (null != response) {
            if (null != response.data && response.data.loginReg) {
                EventUtils.trackEvent("loginReg", this.loginType);
            } else {
                EventUtils.trackLogin();
            }
            if (!response.isMobileVerified()) {
                BindPhoneNumActivity.start((Context) activity);
            }
        }
        if (finishOnSuccess) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public void initDialog() {
        dialogWrapper = new MsgInfoDialogWrapper(activity);
        dialogWrapper.setClickListener(new MsgInfoDialogWrapper.DialogWrapperClickListener() {
            @Override
            public void onConfirmClick(String url) {
                IAccountService accountService = ServiceFactory.getAccountService();
                // A non-empty url opens the browse route and does not finish the login. An empty
                // url behaves like a dismissal.
                if (!TextUtils.isEmpty(url)) {
                    new DefaultUriRequest(activity, "/browse")
                            .putExtra("extra_url", url)
                            .start();
                } else {
                    // Finishing requires the account service to already report a logged-in user.
                    // Otherwise only a generic error toast appears.
                    if (accountService.isLoggedIn()) {
                        finishLogin(response);
                    } else {
                        ToastUtil.showResMessage(activity.getApplicationContext(),
                                R.string.account_login_unknown_exception);
                    }
                }
            }

            @Override
            public void onDismissClick() {
                IAccountService accountService = ServiceFactory.getAccountService();
                if (accountService.isLoggedIn()) {
                    finishLogin(response);
                } else {
                    ToastUtil.showResMessage(activity.getApplicationContext(),
                            R.string.account_login_unknown_exception);
                }
            }
        });
    }

    /**
     * Same as handleLoginResult with an empty password, so the saved user's sec is empty.
     */
    public void handleResponse(UserResponseRes response) {
        handleLoginResult(response, "");
    }

    public void handleLoginResult(UserResponseRes response, String passwd) {
        this.response = response;
        // Success needs both a successful status and non-null data. Anything else takes the
        // failure branch.
        if (response.isSuccessful() && response.data != null) {
            User user = UserInfoUtils.convertToUser(response.data);
            user.setSec(passwd);
            StatAgent.login(user.getId());
            UserStore.getInstance().saveUser(activity, user);
            AccountPrefUtils.saveDeviceToken(activity, response.data.devToken);
            AccountPrefUtils.onUserLogin(activity);
            MsgInfo msgInfo = response.data.msginfo;
            if (msgInfo == null) {
                finishLogin(response);
            } else {
                // When msginfo is present, finishLogin waits for a dialog button. If initDialog
                // never ran, the user is saved but the flow stops here.
                if (null != dialogWrapper) {
                    dialogWrapper.show(msgInfo);
                }
            }
        } else {
            if (null != response.data && null != response.data.msginfo) {
                // This branch needs initDialog to have run, because dialogWrapper is used
                // directly.
                dialogWrapper.show(response.data.msginfo);
            } else {
                ToastUtil.showMessage(activity, response.getMessage());
            }
        }
    }

    /**
     * Shows the same failure presentation as handleLoginResult, without storing the response or
     * any user data.
     */
    public void showMsgInfo(@NonNull UserResponseRes response) {
        if (response.data != null && response.data.msginfo != null) {
            dialogWrapper.show(response.data.msginfo);
        } else {
            ToastUtil.showMessage(activity, response.getMessage());
        }
    }
}
