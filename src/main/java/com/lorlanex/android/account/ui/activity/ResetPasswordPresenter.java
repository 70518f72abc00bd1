/*
 * Presenter for the reset screen: it adds a user-existence check and a password reset to the
 * inherited verify-code request. Both calls use the same RxJava chain. The network call runs on
 * the io scheduler, while the loading dialog, the results and the view callbacks run on the main
 * thread. A response not marked successful is turned into an HqException carrying the server
 * message. That way the view can handle it through the same failure callback as a transport error.
 * Every callback is skipped once the view reports it is not active.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ResetPasswordPresenter
        extends GetVerifyCodePresenter implements ResetPasswordContract.Presenter {

    private final IUserApi userApi;
    private final ResetPasswordContract.View view;

    /**
     * Passes the same api and view to the verify-code presenter, keeps references typed to the
     * reset contract for the extra callbacks, and registers itself with the view.
     */
    public ResetPasswordPresenter(IUserApi iUserApi, ResetPasswordContract.View view) {
        super(iUserApi, view);
        this.userApi = iUserApi;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void checkUserExist(String phone) {
        // In RxJava 1 the later subscribeOn(mainThread) decides where subscription and
        // doOnSubscribe run, so showLoading runs on the main thread. The earlier subscribeOn(io)
        // still moves the upstream network call onto the io scheduler.
        userApi.checkUserExist(phone)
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
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the view is no longer active, neither hideLoading nor the failure
                        // callback runs.
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onCheckUserExistFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            if (userResponseRes.isSuccessful()) {
                                view.onCheckUserExistSuccess(userResponseRes);
                            } else {
                                // Wrapping the server message in HqException lets the view show
                                // that message text instead of its generic string.
                                view.onCheckUserExistFailure(new HqException(userResponseRes.getMessage()));
                            }
                        }
                    }
                });
    }

    @Override
    public void resetPassword(long uid, String verifyCode, String password) {
        userApi.resetPassword(uid, verifyCode, password)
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
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onResetPasswordFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // Success and failure are decided by the response body, not by whether
                            // the request completed.
                            if (userResponseRes.isSuccessful()) {
                                view.onResetPasswordSuccess(userResponseRes);
                            } else {
                                view.onResetPasswordFailure(new HqException(userResponseRes.getMessage()));
                            }
                        }
                    }
                });
    }
}
