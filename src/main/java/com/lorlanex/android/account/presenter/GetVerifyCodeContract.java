/*
 * Pairs the screen side and the presenter side of asking for an SMS code; the bind-phone and
 * code-input contracts extend both halves. The presenter wraps each request in showLoading and
 * hideLoading, then calls the success or the failure method.
 */
package com.lorlanex.android.account.presenter;

import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

/**
 * Asking the server to send an SMS code.
 */
public interface GetVerifyCodeContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void onGetVerifyCodeSuccess();

        /**
         * Gets either the network error or an HqException that carries the server's rCode and
         * message.
         */
        void onGetVerifyCodeFailure(Throwable e);
    }

    interface Presenter extends BasePresenter {

        void getVerifyCode(String mobile, long uid, String type);
    }
}
