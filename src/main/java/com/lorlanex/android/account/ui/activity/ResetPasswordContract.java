/*
 * Contract between the reset screen and its presenter, adding a user-existence check and a
 * password reset to the verify-code contract.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.response.UserResponseRes;

public interface ResetPasswordContract {

    /**
     * Each request gets one success or one failure callback.
     */
    interface View extends GetVerifyCodeContract.View {

        void onCheckUserExistSuccess(UserResponseRes res);

        void onCheckUserExistFailure(Throwable e);

        void onResetPasswordSuccess(UserResponseRes res);

        void onResetPasswordFailure(Throwable e);

    }

    interface Presenter extends GetVerifyCodeContract.Presenter {

        /**
         * 校验用户存在性
         */
        void checkUserExist(String phone);

        /**
         * 重置密码
         */
        void resetPassword(long uid, String verifyCode, String password);

    }

}
