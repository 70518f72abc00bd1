package com.lorlanex.android.account.repo;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UploadImageRes;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.List;

import com.lorlanex.android.account.response.UserInfoRes;

import rx.Observable;

/**
 * The account server: users, passwords, SMS codes and avatars.
 */
public interface IUserApi {

    /** sends an SMS code of this type ("login", "resetpwd", "bindphone") to the phone, or to the user's phone */
    Observable<UserResponseRes> getVerifyCode(String mobile, long uid, String type);

    /** logs in with an SMS code; a new phone number is registered when autoRegister */
    Observable<UserResponseRes> loginByVerifyCode(String mobile, String verifyCode, String serviceType, boolean autoRegister);

    /**
     * username and password go into the form as given; nothing here hashes them.
     */
    Observable<UserResponseRes> login(String username, String password);

    /**
     * Refusals come back in rCode, not as an Observable error; only network and parse faults
     * error.
     */
    Observable<UserResponseRes> checkUserExist(String mobile);

    Observable<UserResponseRes> resetPassword(long uid, String verifyCode, String password);

    /** binds the phone to a logged-in user */
    Observable<UserResponseRes> bindPhone(long uid, String mobile, String verifyCode, String sec);

    /** sends a code for binding the phone to this user; fails when another user has the phone */
    Observable<UserResponseRes> requestVerifyCode(long uid, String mobile);

    /** logs in (or registers) by phone and code, for a third-party sign-in without a phone */
    Observable<UserResponseRes> bindPhoneWithCode(String mobile, String verifyCode, String sec, boolean isLogin);

    /**
     * openIds and additionInfo travel as JSON text inside the form.
     */
    Observable<ThirdUserResponse> bindThirdUser(String passport, long uid, List<ThirdOpenIdBean> openIds, ThirdAddInfoBean additionInfo, String deviceToken);

    /** logs in with a WeChat authorization code */
    Observable<UserResponseRes> loginByWechat(String code, String appId);

    Observable<UserResponseRes> updateUserFace(long uid, String passport, String faceUrl);

    /**
     * Reads the file when subscribed and sends it base64 encoded; the answer lists image urls.
     */
    Observable<UploadImageRes> uploadImage(String passport, String filePath);

    Observable<UserResponseRes> getDevToken(long uid, String token);

    Observable<UserResponseRes> getUserInfo(long uid, String devToken);

    /** The user's registration info; type 0 asks for all of it. */
    Observable<UserInfoRes> getUserInfo(String token, long uid, int type);
}
