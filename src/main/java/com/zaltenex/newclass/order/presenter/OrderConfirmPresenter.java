/*
 * Drives the order confirmation screen: each public method starts one Rx request, runs it on the
 * io scheduler and delivers the outcome on the Android main thread to the view that all methods
 * share. Callbacks check view.isActive() first, so results arriving after the screen is gone are
 * dropped. A response that arrives but is not successful becomes an HqException, sent to the same
 * error callback as a transport failure. Orders are created in three ways: createOrder submits
 * directly, checkPintuanThenCreateOrder submits only after insertPintuanFlag reports the group
 * available, and placeOrder runs prepareOrder and then a blocking kj create call in one chain.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanCheckRes;
import com.velrono.data.server.impl.IKjApi;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.order.ApplyRes;
import com.velrono.data.server.response.CartGroupInfoRes;
import com.velrono.data.server.response.CartGroupPriceRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.GoodsCouponListRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keeps no per-request state: every request captures its arguments in an anonymous subscriber, so
 * overlapping calls run independently and each reports to the same view.
 */
public class OrderConfirmPresenter implements OrderConfirmContract.Presenter {
    private static final String errorCheckPingtuanIdFailed = "error_check_pingtuanid_failed";
    private static final String errorCanTuanFailed = "error_can_tuan_failed";

    /**
     * Source of the address, cart group, order and prepare requests; coupon, apply data, package
     * and pintuan calls go through DataApiFactory.getInstance() instead.
     */
    private final IServerApi serverApi;
    /**
     * Only target for results; callbacks check isActive() before touching it, and some also check
     * for null.
     */
    private final OrderConfirmContract.View view;

    public OrderConfirmPresenter(IServerApi serverApi, OrderConfirmContract.View view) {
        this.serverApi = serverApi;
        this.view = view;
        // Registering here means the view holds this presenter before any request method can be
        // called.
        this.view.setPresenter(this);
    }

    @Override
    public void loadAddressList(String accessToken) {
        // No loading indicator is shown for this request, and the returned subscription is
        // discarded, so it runs to completion even if the screen closes.
        serverApi.getAddressList(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserAddressDetailListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure reaches the view unchanged, not wrapped.
                        if (view.isActive()) {
                            view.showAddressError(e);
                        }
                    }

                    @Override
                    public void onNext(UserAddressDetailListRes userAddressDetailListRes) {
                        // Results are dropped entirely when the view is no longer active,
                        // including the empty-list case.
                        if (view.isActive()) {
                            if (userAddressDetailListRes.isSuccessful()) {
                                // A successful response may carry no address; the view then keeps
                                // its empty address state.
                                if (userAddressDetailListRes.data.isEmpty()) {
                                    return;
                                }
                                UserAddressDetailBean userAddressDetailBean = userAddressDetailListRes.data.get(0);
                                // Picks the first entry flagged as default, falling back to the
                                // first entry: for [A, B(default), C(default)] it shows B, and for
                                // [A, B] with no default it shows A.
                                if (!userAddressDetailBean.isDefault()) {
                                    for (UserAddressDetailBean addressDetailBean : userAddressDetailListRes.data) {
                                        if (addressDetailBean.isDefault()) {
                                            userAddressDetailBean = addressDetailBean;
                                            break;
                                        }
                                    }
                                    view.showDefaultAddress(userAddressDetailBean);
                                } else {
                                    view.showDefaultAddress(userAddressDetailBean);
                                }
                            } else {
                                // An unsuccessful response is wrapped in HqException with the
                                // server's status message so the view handles it like a transport
                                // error.
                                view.showAddressError(new HqException(userAddressDetailListRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void loadCartGroupInfo(String accessToken, int goodsId, String groupId, LiveReferParams liveReferParams) {
        // The first subscribeOn moves the network call to the io scheduler, while the later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading happens on the
        // main thread before the request starts.
        serverApi.getCartGroupInfo(accessToken, goodsId, groupId, liveReferParams)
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
                .subscribe(new Subscriber<CartGroupInfoRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            // Loading is hidden on transport errors too, so the spinner from
                            // doOnSubscribe does not stay on after a failure while the view is
                            // active.
                            view.hideLoading();
                            view.showCartGroupError(e);
                        }
                    }

                    @Override
                    public void onNext(CartGroupInfoRes cartGroupInfoRes) {
                        if (view.isActive()) {
                            // Loading is hidden before branching so it clears on both successful
                            // and unsuccessful responses.
                            view.hideLoading();
                            if (cartGroupInfoRes.isSuccessful()) {
                                view.showCartGroupInfo(cartGroupInfoRes.data);
                            } else {
                                view.showCartGroupError(new HqException(cartGroupInfoRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void loadCartGroupPrice(String accessToken, long goodsId, String groupId,
                                   String coupons, long addressId) {
        // The coupons string and the last id are forwarded unchanged to getCartGroupPrice.
        serverApi.getCartGroupPrice(accessToken, goodsId, groupId, coupons, addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Same threading as loadCartGroupInfo: showLoading runs on the main thread
                        // before the io request starts.
                        if (view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartGroupPriceRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.showCartGroupPriceError(e);
                        }
                    }

                    @Override
                    public void onNext(CartGroupPriceRes cartGroupPriceRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            if (cartGroupPriceRes.isSuccessful()) {
                                view.showCartGroupPrice(cartGroupPriceRes.data);
                            } else {
                                view.showCartGroupPriceError(new HqException(cartGroupPriceRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    @Override
    public void createOrder(String accessToken, int goodsId, String groupId, double actualAmount,
            String note, long cartId, long addressId, String pintuanId, LiveReferParams liveReferParams) {
        // The direct path shows its own loading indicator, unlike the call made after the pintuan
        // check.
        boolean showProgress = true;
        submitOrder(accessToken, goodsId, groupId, actualAmount, note,
                cartId, addressId, pintuanId, liveReferParams, showProgress);
    }

    /**
     * Shared by createOrder and the pintuan check path; showProgress only gates showLoading on
     * subscribe, while hideLoading runs on every result, so a spinner opened by the check request
     * is closed here.
     */
    private void submitOrder(String accessToken, int goodsId, String groupId, double actualAmount,
            String note, long cartId, long addressId, String pintuanId,
            LiveReferParams liveReferParams, boolean showProgress) {
        serverApi.createOrder(accessToken, goodsId, groupId, actualAmount, note,
                cartId, addressId, pintuanId, liveReferParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            if (showProgress) {
                                view.showLoading();
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.showCreateOrderError(e);
                        }
                    }

                    @Override
                    public void onNext(CreateOrderRes createOrderRes) {
                        if (view.isActive()) {
                            view.hideLoading();
                            if (createOrderRes.isSuccessful()) {
                                view.showCreateOrderSuccess(createOrderRes.data);
                            } else {
                                // Uses getMessage() rather than the status field read elsewhere,
                                // and wraps it in HqException for showCreateOrderError.
                                view.showCreateOrderError(new HqException(createOrderRes.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * 学员是否可以拼团校验
     */
    @Override
    public void checkPintuanThenCreateOrder(String accessToken, int goodsId, String groupId,
            double actualAmount, String note, long cartId, long pintuanCheckId, long addressId, String pintuanId,
            LiveReferParams liveReferParams) {
        // When getOtherjApi() returns null the method returns without calling the view at all, so
        // neither loading nor an error is shown.
        IOtherjApi otherjApi = DataApiFactory.getInstance().getOtherjApi();
        if (otherjApi != null) {
            // The check request runs first; order creation starts only from its onNext, so a
            // failed check never creates an order.
            otherjApi.insertPintuanFlag(accessToken, pintuanCheckId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (view == null || !view.isActive()) {
                                return;
                            }
                            view.showLoading();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GoodsPintuanCheckRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view == null || !view.isActive()) {
                                return;
                            }
                            view.hideLoading();
                            // A failed check request carries no check info, so the view receives
                            // null.
                            view.showPintuanCheckError(e, null);
                        }

                        @Override
                        public void onNext(GoodsPintuanCheckRes res) {
                            if (view == null || !view.isActive()) {
                                return;
                            }
                            // A successful response without data is treated the same as a failed
                            // one.
                            if (!res.isSuccessful() || res.getData() == null) {
                                view.hideLoading();
                                // Loading is hidden on this branch because no submit follows to
                                // hide it.
                                view.showPintuanCheckError(new HqException(res.getMessage()), null);
                                return;
                            }
                            GoodsPintuanCheckInfo data = res.getData();
                            // Passing false to submitOrder keeps the loading indicator from the
                            // check visible without showing it again, so one spinner spans both
                            // requests until submitOrder's callbacks hide it.
                            if (data.isCanTuanAvailable()) {
                                //团状态可创建
                                submitOrder(accessToken, goodsId, groupId, actualAmount, note,
                                        cartId, addressId, pintuanId, liveReferParams, false);
                            } else {
                                view.hideLoading();
                                //团状态为不可以创建
                                String errorMsg = data.getMessage();
                                // Unlike the other failure branches, the view gets the check
                                // result itself, so it can use more than the message.
                                view.showPintuanCheckError(new HqException(errorMsg), data);
                            }
                        }
                    });

        }
    }

    @Override
    public void loadCoupons(String accessToken, double actualAmount, String appId) {
        // getCouponByGoods takes appId before the amount and a fixed terminal tag last; no loading
        // indicator is shown for coupons.
        DataApiFactory.getInstance().getOtherjApi().getCouponByGoods(accessToken, appId, actualAmount,
                "terminal_app_android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsCouponListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.showCouponError(e);
                        }
                    }

                    @Override
                    public void onNext(GoodsCouponListRes goodsCouponListRes) {
                        if (view.isActive()) {
                            if (goodsCouponListRes.isSuccessful()) {
                                view.showCouponList(goodsCouponListRes.getData());
                            } else {
                                view.showCouponError(new HqException(goodsCouponListRes.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * goodsId is echoed to both callbacks so the view can tell which goods the apply data or error
     * belongs to when several loads overlap.
     */
    @Override
    public void loadApplyData(final int goodsId, final int productType) {
        DataApiFactory.getInstance().getAppApi().getApplyData(goodsId, productType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApplyRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.showApplyError(e, goodsId);
                    }

                    @Override
                    public void onNext(ApplyRes applyRes) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        if (applyRes.isSuccessful()) {
                            // Only the applyData list inside the response data reaches the view,
                            // along with the requested goodsId and productType.
                            view.showApplyData(goodsId, productType, applyRes.getData().getApplyData());
                        } else {
                            view.showApplyError(new HqException(applyRes.getMessage()), goodsId);
                        }
                    }
                });
    }

    /**
     * The second argument is the goods id in the contract's order and is reported back as index;
     * an unsuccessful response and a transport error both go to showPackageCreateError, while
     * success goes to showPackageAdded.
     */
    @Override
    public void addPackage(String accessToken, int aeeId, int productType, int packageId, IPackageViewListener viewListener) {
        Subscriber<BaseRes> subscriber = new Subscriber<BaseRes>() {
            @Override
            public void onNext(BaseRes baseRes) {
                // When the view is inactive the result is dropped with no retry.
                if (!view.isActive()) {
                    return;
                }
                if (baseRes.isSuccessful()) {
                    view.showPackageAdded(viewListener, aeeId);
                } else {
                    view.showPackageCreateError(new HqException(baseRes.getMessage()), viewListener, aeeId);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!view.isActive()) {
                    return;
                }
                view.showPackageCreateError(e, viewListener, aeeId);
            }
        };
        DataApiFactory.getInstance().getAppApi().addPackage(accessToken, aeeId, productType, packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The fifth and sixth parameters reach the server in that order; only the sixth is echoed to
     * the view as isFaceCheck.
     */
    @Override
    public void updatePackage(String accessToken, int apaId, int productType, int packageId,
            boolean grantNotice, boolean isShow, IPackageViewListener viewListener) {
        Subscriber<BaseRes> subscriber = new Subscriber<BaseRes>() {
            @Override
            public void onNext(BaseRes baseRes) {
                if (!view.isActive()) {
                    return;
                }
                if (baseRes.isSuccessful()) {
                    view.showPackageUpdated(viewListener, apaId, isShow);
                } else {
                    // Both failure kinds echo the same boolean as success does.
                    view.showPackageUpdateError(new HqException(baseRes.getMessage()), viewListener, apaId, isShow);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!view.isActive()) {
                    return;
                }
                view.showPackageUpdateError(e, viewListener, apaId, isShow);
            }
        };
        // The fifth argument becomes 4 when true and 1 when false, and the sixth becomes 1 or 0;
        // for example true, false is sent as 4, 0.
        DataApiFactory.getInstance().getAppApi().updatePackage(accessToken, apaId, productType, packageId,
                grantNotice ? 4 : 1,
                isShow ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Success and both failure kinds report packageId as index, unlike addPackage and
     * updatePackage, which report the goods id.
     */
    @Override
    public void createPackage(String accessToken, int apaId, int productType, int packageId,
            String packageName, String identityCard, String email, String college,
            String region, String specialty, String mobilePhone, int eduLevel, int grantNotice,
            int isShow, boolean facedPhoto, IPackageViewListener viewListener) {
        Subscriber<BaseRes> subscriber = new Subscriber<BaseRes>() {
            @Override
            public void onNext(BaseRes baseRes) {
                if (!view.isActive()) {
                    return;
                }
                if (baseRes.isSuccessful()) {
                    view.showPackageCreated(viewListener, packageId);
                } else {
                    view.showPackageCreateError(new HqException(baseRes.getMessage()), viewListener, packageId);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!view.isActive()) {
                    return;
                }
                view.showPackageCreateError(e, viewListener, packageId);
            }
        };
        // The int arguments are forwarded as given, facedPhoto is sent as 1 or 0, and a fixed 8 is
        // appended as the last argument.
        DataApiFactory.getInstance().getAppApi().savePackage(accessToken, apaId, productType, packageId,  packageName, identityCard,
                email, college, region, specialty, mobilePhone, eduLevel, grantNotice,
                isShow,
                facedPhoto ? 1 : 0, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Prepares the order, then creates it through getKjApi() inside the same chain, showing one
     * loading indicator across both steps.
     */
    @Override
    public void placeOrder(String accessToken, String orderSn, int orderModel, int payType,
                           String payChannel, double totalPrice, String coupons, long merchantCode,
                           long goodsId, String paySign, final LiveReferParams liveReferParams) {
        // Without a view or its CompositeSubscription the call returns silently; otherwise the
        // chain is added there, so unsubscribing the view's composite cancels it.
        if (view == null || view.getCompositeSubscription() == null) {
            return;
        }
        // prepareOrder receives fixed zeros for its three long arguments; payChannel, totalPrice,
        // coupons, merchantCode, goodsId and paySign are used only by the create step.
        view.getCompositeSubscription().add(
                serverApi.prepareOrder(accessToken,
                        orderSn,
                        orderModel,
                        payType,
                        0L,
                        0L,
                        0L,
                        liveReferParams)
                .flatMap(new Func1<BaseRes, Observable<CreateOrderRes>>() {
                    @Override
                    public Observable<CreateOrderRes> call(BaseRes baseRes) {
                        Exception error = null;
                        // error and result are never both set, and both stay null when the create
                        // step is skipped.
                        CreateOrderRes result = null;
                        IKjApi kjApi = serverApi.getKjApi();
                        // If the kj API is missing or preparation failed, result stays null and
                        // Observable.just(null) is emitted, which onNext reports as a generic
                        // failure.
                        if (kjApi != null && baseRes != null && baseRes.isSuccessful()) {
                            try {
                                // createOrder blocks, which is acceptable because the flatMap
                                // runs on the io scheduler.
                                result = kjApi.createOrder(accessToken, orderModel, payChannel, totalPrice,
                                        coupons, merchantCode, goodsId, paySign, liveReferParams);
                            }catch (Exception e){
                                e.printStackTrace();
                                // Keeping the exception and returning Observable.error routes it
                                // to onError and showCreateOrderError instead of emitting a value.
                                error = e;
                            }
                        }
                        // A non-null error takes precedence; otherwise result, which may be null,
                        // is emitted as the single value.
                        if (error != null){
                            return Observable.error(error);
                        }else {
                            return Observable.just(result);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the subscribeOn(mainThread) that
                        // follows.
                        if (view != null && view.isActive()) view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOrderRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && view.isActive()) {
                            view.hideLoading();
                            view.showCreateOrderError(e);
                        }
                    }

                    @Override
                    public void onNext(CreateOrderRes createOrderRes) {
                        if (view == null || !view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        // A null result comes from the skipped create step in the flatMap, for
                        // example when prepareOrder answered unsuccessfully.
                        if (createOrderRes != null) {
                            if (createOrderRes.isSuccessful()) {
                                view.showCreateOrderSuccess(createOrderRes.data);
                            } else {
                                view.showCreateOrderError(new HqException(createOrderRes.getMessage()));
                            }
                        } else {
                            // Fixed user-facing retry message, wrapped in a plain Exception rather
                            // than HqException.
                            String error = "创建订单失败，请重试";
                            view.showCreateOrderError(new Exception(error));
                        }
                    }
                })
        );
    }

    /**
     * No lifecycle work: requests other than placeOrder are not tied to start or stop, and their
     * callbacks rely on isActive() instead.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
