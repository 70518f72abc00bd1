/*
 * Extends the SMS code contract with binding a phone: to a user by id, or by a phone login
 * followed by binding third-party ids to that user. Each presenter request has success and failure
 * callbacks on the view, which BindPhoneNumActivity turns into toasts or into the next step.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.List;

public interface BindPhoneNumContract {

    interface View extends GetVerifyCodeContract.View {

        void onBindPhoneSuccess(UserResponseRes res);

        void onBindPhoneFailure(Throwable e);

        /** the phone can be bound to this user: a code was sent to it */
        void onUserBound(UserResponseRes res);

        void onPresenterError(Throwable e);

        void onThirdBindResult(UserResponseRes res);

        void onLoginFailure(Throwable e);

        void onThirdUserBound(ThirdUserResponse res);

        void onBindThirdUserFailure(Throwable e);
    }

    interface Presenter extends GetVerifyCodeContract.Presenter {

        /**
         * sec is the user's passport at both call sites in BindPhoneNumActivity.
         */
        void bindPhone(long hqId, String mobile, String verifyCode, String sec);

        void requestVerifyCode(long hqId, String mobile);

        /**
         * With isLogin true this logs in or registers by the phone; the screen passes sec as null.
         */
        void bindPhoneWithCode(String mobile, String verifyCode, String sec, boolean isLogin);

        /**
         * cookie is the passport of the user the openIds are bound to.
         */
        void bindThirdUser(String cookie, long userId, List<ThirdOpenIdBean> openId, ThirdAddInfoBean additionInfo, String deviceToken);
    }
}
