/*
 * Runs the order-detail view's server requests and turns each reply into view callbacks. The three
 * IServerApi requests show a loading state on the main thread as they are subscribed, run the call
 * on an io thread, and then on the main thread hide the loading state before passing on the
 * payload or an error. loadOrderDetail asks IHelpCenterApi for an order type's problem list and
 * has no loading step. Every callback checks view.isActive() first, so a reply that arrives after
 * the view goes inactive is dropped. The constructor registers the presenter with the view, and
 * start and stop do nothing, so a request runs only when the view calls a method.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.helpcenter.IHelpCenterApi;
import com.velrono.data.server.helpcenter.response.OrderProblemListRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 订单详情的 Presenter
 *
 */
public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    /**
     * Serves the detail, cancel and modifyOrderAddress requests; set once in the constructor.
     */
    private final IServerApi serverApi;
    /**
     * Receives every result; each callback checks isActive() before touching it.
     */
    private final OrderDetailContract.View view;
    /**
     * Used only by loadOrderDetail.
     */
    private final IHelpCenterApi helpCenterApi;

    public OrderDetailPresenter(IServerApi serverApi, OrderDetailContract.View view, IHelpCenterApi helpCenterApi) {
        this.serverApi = serverApi;
        this.view = view;
        this.helpCenterApi = helpCenterApi;
        // Gives the view its presenter so it can call back; view must be non-null here or
        // construction fails.
        this.view.setPresenter(this);
    }

    @Override
    public void deleteOrder(String token, long orderId) {
        // Despite the method name, the subscriber reports through the detail callbacks
        // (showOrderDetail / showLoadError) and takes an OrderDetailRes, not the cancel or
        // refund callbacks.
        serverApi.getOrderDetail(token, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Runs on the main thread: in RxJava 1 a doOnSubscribe action runs on the
                    // scheduler of the nearest subscribeOn below it, here mainThread, while the
                    // request itself still subscribes on io because the subscribeOn nearest the
                    // source wins.
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailRes>() {
                    // Left empty because the loading state is already cleared in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.showLoadError(e);
                        }
                    }

                    @Override
                    public void onNext(OrderDetailRes res) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // A reply counts only if it is marked successful and carries data, so
                            // a successful reply with null data also goes to showLoadError.
                            if (res.isSuccessful() && res.data != null) {
                                view.showOrderDetail(res.data);
                            } else {
                                // Wraps a server-side failure in a plain Exception carrying the
                                // status message, so the view handles it through the same callback
                                // as a network error.
                                view.showLoadError(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String token, long orderId) {
        serverApi.cancelOrder(token, orderId)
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
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // Network errors and server refusals both end in showCancelError.
                            view.showCancelError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // Only the status is checked; no payload is read for a cancel.
                            if (res.isSuccessful()) {
                                view.showCancelSuccess();
                            } else {
                                view.showCancelError(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void refundOrder(String token, long orderId, long goodId) {
        // The order detail screen calls this with the address it picked: the server changes the
        // order's address. On success the view only returns to its content state, with no separate
        // success callback.
        serverApi.modifyOrderAddress(token, orderId, goodId)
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
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // Errors reach the view through showRefundError, the same callback
                            // used for server refusals below.
                            view.showRefundError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (view.isActive()) {
                            view.hideLoading();
                            if (res.isSuccessful()) {
                                view.showContent();
                            } else {
                                view.showRefundError(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void loadOrderDetail(int order_type) {
        // This chain has no doOnSubscribe and a single subscribeOn, so the request runs on io and
        // nothing is shown while it waits.
        helpCenterApi.getOrderProblemList(order_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderProblemListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            // No hideLoading here because this request showed no loading state.
                            view.showDetailError(e);
                        }
                    }

                    @Override
                    public void onNext(OrderProblemListRes res) {
                        if (view.isActive()) {
                            // Only the hot problem list is passed on; getData() is null-checked
                            // but the list is handed over as returned.
                            if (res.isSuccessful() && res.getData() != null) {
                                view.showHotProblems(res.getData().getHotProblemVoList());
                            } else {
                                // Failures here use HqException with getMessage(), not the plain
                                // Exception with mStatus.msg used by the other methods.
                                view.showDetailError(new HqException(res.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * Nothing to set up; requests start only when the view calls the methods above.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
