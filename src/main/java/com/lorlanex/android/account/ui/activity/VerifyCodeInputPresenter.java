/*
 * Performs the SMS-code login on top of the resend logic inherited from GetVerifyCodePresenter.
 * login runs the API call on an IO thread and shows the loading dialog on subscription. The result
 * is delivered on the main thread to onLoginSuccess or onLoginFailure, and only while
 * view.isActive() is true.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * <p>验证码输入页面<p/>
 */
public class VerifyCodeInputPresenter extends GetVerifyCodePresenter implements VerifyCodeInputContract.Presenter {
    /**
     * Kept here as well as passed to super, since login calls the VerifyCodeInputContract.View
     * methods on it.
     */
    private final VerifyCodeInputContract.View view;
    private final IUserApi userApi;

    public VerifyCodeInputPresenter(IUserApi userApi, VerifyCodeInputContract.View view) {
        super(userApi, view);
        this.userApi = userApi;
        this.view = view;
    }

    @Override
    public void login(String phoneNumber, String verifyCode, String servicetype) {
        // The first subscribeOn(io) puts the network call on an IO thread. The later
        // subscribeOn(mainThread) governs the doOnSubscribe above it, so showLoading runs on the
        // main thread, and observeOn sends onNext and onError there too.
        userApi.loginByVerifyCode(phoneNumber, verifyCode, servicetype, true)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    // Nothing to do here, because onNext has already hidden the dialog.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the view is no longer active, the error is dropped and the dialog is
                        // not dismissed here.
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onLoginFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onLoginSuccess(userResponseRes);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
