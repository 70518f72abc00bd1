/*
 * Fetches the category's course assistant from IOtherjApi on an I/O thread and delivers the result
 * to the attached view on the main thread. Both public request methods lead into one loader, which
 * sends the token and second category to the api and tags the reply with whether it was the
 * preview or the QR code request. The view is held from onAttach until onDetach, and a reply that
 * arrives after detach is dropped.
 */
package com.lorlanex.android.wechatsale.presenter;

import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Asks the server for the course's sale teacher (the course assistant of the category).
 */
public class WechatSalePresenterV2 implements IWechatSalePresenterV2 {

    private final IOtherjApi api;
    /**
     * Holds every in-flight request so onDetach can unsubscribe all of them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private IWechatSaleMVPViewV2 view;

    public WechatSalePresenterV2(IOtherjApi api) {
        this.api = api;
    }

    @Override
    public void onAttach(IWechatSaleMVPViewV2 view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        view = null;
        // clear unsubscribes pending requests but leaves the composite usable, so the presenter
        // can be attached again.
        subscriptions.clear();
    }

    @Override
    public void getSaleWechat(String token, int secondCategory, int resource, String goodsIds, int terminalType,
                              int feedType, String channelId) {
        load(token, secondCategory, true);
    }

    @Override
    public void getSaleQrCode(String token, int secondCategory, int resource, String goodsIds, int terminalType,
                              int feedType, String channelId, long couponId) {
        load(token, secondCategory, false);
    }

    private void load(String token, int secondCategory, boolean isSale) {
        subscriptions.add(api.getCourseAssist(token, secondCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatSaleRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onGetSaleBeanFailure(isSale, e);
                        }
                    }

                    @Override
                    public void onNext(WechatSaleRes res) {
                        if (view == null) {
                            return;
                        }
                        // A reply the server marks as unsuccessful becomes a failure that carries
                        // the server's message in an HqException, so the view handles network
                        // errors and refusals through one callback.
                        if (res.isSuccessful()) {
                            view.onGetSaleBeanSuccess(isSale, res.data);
                        } else {
                            view.onGetSaleBeanFailure(isSale, new HqException(res.getMessage()));
                        }
                    }
                }));
    }
}
