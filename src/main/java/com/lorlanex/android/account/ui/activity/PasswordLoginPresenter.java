/*
 * Sends the username and password through IUserApi.login and reports the single reply to the view
 * on the main thread. Loading is shown on subscription and hidden before any result callback.
 */
package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PasswordLoginPresenter implements PasswordLoginContract.Presenter {

    private final IUserApi userApi;
    private final PasswordLoginContract.View view;

    public PasswordLoginPresenter(IUserApi userApi, PasswordLoginContract.View view) {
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
    public void login(String username, String password) {
        // The io scheduler runs the request. The following subscribeOn(mainThread) makes
        // doOnSubscribe, and so showLoading, run on the main thread.
        userApi.login(username, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Every callback checks isActive, so a finishing screen is left alone.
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
                            // A null response tells the view that no reply was received.
                            view.onLoginFailure(null, e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // A successful status with null data counts as a failure, so
                            // onLoginSuccess always gets data. Failures carry the reply and an
                            // HqException built from its message.
                            if (userResponseRes.isSuccessful() && userResponseRes.data != null) {
                                view.onLoginSuccess(userResponseRes);
                            } else {
                                view.onLoginFailure(userResponseRes,
                                        new HqException(userResponseRes.getMessage()));
                            }
                        }
                    }
                });
    }
}
