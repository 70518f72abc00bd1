/*
 * Sends one SMS code request for each getVerifyCode call and reports back to its view: loading is
 * shown at subscribe and hidden on either outcome, followed by success or failure. Every view call
 * is guarded by isActive, so an inactive view gets nothing, not even hideLoading.
 */
package com.lorlanex.android.account.presenter;

import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetVerifyCodePresenter implements GetVerifyCodeContract.Presenter {

    private final IUserApi userApi;
    private final GetVerifyCodeContract.View view;

    public GetVerifyCodePresenter(IUserApi userApi, GetVerifyCodeContract.View view) {
        this.userApi = userApi;
        this.view = view;
    }

    /**
     * start and stop do nothing, and a request already running is not cancelled by them.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void getVerifyCode(String mobile, long uid, String type) {
        // The first subscribeOn runs the network call on the io scheduler. The second one, placed
        // after doOnSubscribe, makes showLoading run on the main thread, and observeOn delivers
        // the results there as well.
        userApi.getVerifyCode(mobile, uid, type)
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
                        // Transport and parse errors arrive here rather than in onNext and are
                        // passed on unchanged.
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onGetVerifyCodeFailure(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // A reply with a nonzero rCode still arrives in onNext. It is turned
                            // into an HqException with the server's code and message, so the view
                            // handles all failures through one method.
                            if (res.isSuccessful()) {
                                view.onGetVerifyCodeSuccess();
                            } else {
                                view.onGetVerifyCodeFailure(new HqException(res.rCode, res.getMessage()));
                            }
                        }
                    }
                });
    }
}
