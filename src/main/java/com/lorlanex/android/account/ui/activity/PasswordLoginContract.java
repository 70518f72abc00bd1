/*
 * Pairs the password login screen with its presenter: login starts a request, and the view
 * receives loading changes and then a success or failure callback.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

public interface PasswordLoginContract {

    interface View extends BaseView<Presenter> {
        void showLoading();
        void hideLoading();
        void onLoginSuccess(UserResponseRes res);
        void onLoginFailure(UserResponseRes res, Throwable throwable);
    }

    interface Presenter extends BasePresenter {
        void login(String username, String password);
    }

}
