/*
 * Presenter for the phone-binding screen: each public method sends one IUserApi request, shows
 * loading on subscription, and sends the reply or error back to BindPhoneNumContract.View
 * callbacks on the main thread. GetVerifyCodePresenter receives the same api and view. Every
 * callback first checks view.isActive(), so a finishing screen gets neither loading changes nor
 * results. start and stop do nothing, and the subscriptions returned by subscribe are not kept, so
 * this class never cancels a request.
 */
package com.lorlanex.android.account.ui.activity;

import android.text.TextUtils;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.RegisterResult;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Extends GetVerifyCodePresenter and keeps its own references to the api and view for the binding
 * requests below.
 */
public class BindPhoneNumPresenter extends GetVerifyCodePresenter implements BindPhoneNumContract.Presenter {

    private final IUserApi userApi;
    private final BindPhoneNumContract.View view;

    /**
     * Registers itself with the view during construction, so the view has its presenter before any
     * request starts.
     */
    public BindPhoneNumPresenter(IUserApi userApi, BindPhoneNumContract.View view) {
        super(userApi, view);
        this.userApi = userApi;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void bindPhone(long hqId, String mobile, String verifyCode, String sec) {
        // The request runs on the io scheduler. The later subscribeOn(mainThread) governs the
        // doOnSubscribe above it, so showLoading runs on the main thread, and observeOn delivers
        // results there too. The other three methods use the same chain.
        userApi.bindPhone(hqId, mobile, verifyCode, sec)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onBindPhoneFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // A reply that arrives but is not successful becomes an HqException
                            // carrying rCode and rMsg, so the view learns of every failure through
                            // onBindPhoneFailure.
                            if (userResponseRes.isSuccessful()) {
                                view.onBindPhoneSuccess(userResponseRes);
                            } else {
                                view.onBindPhoneFailure(new HqException(userResponseRes.rCode,
                                        userResponseRes.rMsg));
                            }
                        }
                    }
                });
    }

    @Override
    public void requestVerifyCode(long hqId, String mobile) {
        // Sends hqId and mobile. Unlike bindPhone, onNext here does not hide loading, and errors
        // go to onPresenterError.
        userApi.requestVerifyCode(hqId, mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                        // Loading is closed here, after the reply, rather than in onNext.
                        // ProgressDialogUtil.dismiss is called without the isActive check.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onPresenterError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            if (userResponseRes.isSuccessful()) {
                                view.onUserBound(userResponseRes);
                            } else {
                                // A non-empty rMsg is shown with the code appended, so rMsg
                                // "expired" with rCode 1002 gives "expired:1002". A null or empty
                                // rMsg takes its text from RegisterResult.getErrorMessage(rCode).
                                String msg = !TextUtils.isEmpty(userResponseRes.rMsg) ? userResponseRes.rMsg + ":" + userResponseRes.rCode : RegisterResult.getErrorMessage(userResponseRes.rCode);
                                view.onPresenterError(new HqException(msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void bindPhoneWithCode(String mobile, String verifyCode, String sec, boolean isLogin) {
        userApi.bindPhoneWithCode(mobile, verifyCode, sec, isLogin)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // Only transport errors reach onLoginFailure. Any reply, successful or
                            // not, is passed unchecked to onThirdBindResult, which leaves the
                            // success decision to the view.
                            view.onLoginFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onThirdBindResult(res);
                        }
                    }
                });

    }

    /**
     * Sends the cookie, userId, open ids, additional info and device token to bindThirdUser.
     * Errors of both kinds end in onBindThirdUserFailure.
     */
    @Override
    public void bindThirdUser(String cookie, long userId, List<ThirdOpenIdBean> openId, ThirdAddInfoBean additionInfo, String deviceToken) {
        userApi.bindThirdUser(cookie, userId, openId, additionInfo, deviceToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThirdUserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onBindThirdUserFailure(e);
                        }
                    }

                    @Override
                    public void onNext(ThirdUserResponse thirdUserResponse) {
                        if (view.isActive()) {
                            view.hideLoading();
                            if (thirdUserResponse.isSuccessful()) {
                                view.onThirdUserBound(thirdUserResponse);
                            } else {
                                // Unlike bindPhone, this failure exception carries only
                                // getMessage(), not the response code.
                                view.onBindThirdUserFailure(new HqException(thirdUserResponse.getMessage()));
                            }
                        }
                    }
                });
    }
}
