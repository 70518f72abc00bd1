/*
 * Loads one proxy sign-up detail record through IOtherjApi and reports it to
 * ProxySignContract.View. A loading state is shown on the main thread as the request is
 * subscribed. The call runs on an io thread, and the result or error comes back on the main thread
 * with the loading state hidden first. Every view access checks both null and isActive(). start
 * and stop do nothing, so loading begins only when loadProxySignDetail is called.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.order.ProxySignDetailRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 代理报名的 Presenter
 *
 */
public class ProxySignPresenter implements ProxySignContract.Presenter {

    private IOtherjApi api;
    /**
     * May be null; every callback checks for that before use.
     */
    private ProxySignContract.View view;

    public ProxySignPresenter(IOtherjApi api, ProxySignContract.View view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void loadProxySignDetail(String tk, long proxyId,int mediumType) {
        api.getSheetDetail(tk, proxyId,mediumType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the mainThread subscribeOn that
                        // follows; the request itself subscribes on io.
                        if (view != null && view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProxySignDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && view.isActive()) {
                            view.hideLoading();
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(ProxySignDetailRes proxySignDetailVoRes) {
                        if (view != null && view.isActive()) {
                            view.hideLoading();
                            // A successful status with no data is still treated as an error.
                            if (proxySignDetailVoRes.isSuccessful() && proxySignDetailVoRes.getData() != null) {
                                view.showProxySignDetail(proxySignDetailVoRes.getData());
                            } else {
                                // A server failure becomes an HqException with the response
                                // message, so showError gets a Throwable just as it does for
                                // network errors.
                                view.showError(new HqException(proxySignDetailVoRes.getMessage()));
                            }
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
