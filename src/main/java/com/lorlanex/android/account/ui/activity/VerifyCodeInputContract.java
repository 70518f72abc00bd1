/*
 * Logging in with an SMS code: the view inherits the code-request callbacks and adds a login
 * success that hands over the server's answer, plus a login failure.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.response.UserResponseRes;

public interface VerifyCodeInputContract {

    interface View extends GetVerifyCodeContract.View {

        void onLoginSuccess(UserResponseRes userResponse);

        void onLoginFailure(Throwable t);
    }

    interface Presenter extends GetVerifyCodeContract.Presenter {

        void login(String phoneNumber, String verifyCode, String servicetype);
    }
}
