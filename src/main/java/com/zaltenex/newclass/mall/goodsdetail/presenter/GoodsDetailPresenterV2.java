/*
 * Runs the goods detail page's requests. Each is an Observable subscribed on the io scheduler,
 * observed on the Android main thread, and recorded in one CompositeSubscription that onDetach
 * cancels. refreshGoodsDetail builds a GoodsDetailInfoModel by calling several server APIs in
 * sequence inside one background callable, and fails as a whole only when the detail or
 * specification call fails. The paid, upgrade and group-buy order methods send no request and only
 * pass their ids to the view, while createFreeOrder posts the free order and reports the server's
 * answer.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.coupon.CouponDetailRes;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsDetailDistributionRollRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GoodsDetailInfoRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the goods detail (goods, specifications, group buy and its open groups) on the io thread
 * and answers the view on the main thread; orders of paid goods are confirmed on the order screen,
 * free goods are claimed here.
 */
public class GoodsDetailPresenterV2 implements GoodsDetailPresenter {

    /**
     * Receives every result; callbacks from run reach it on the main thread.
     */
    private final IGoodsDetailView view;
    /**
     * Holds each request started through run. Once onDetach has unsubscribed it, any subscription
     * added later is unsubscribed at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public GoodsDetailPresenterV2(IGoodsDetailView view) {
        this.view = view;
    }

    /**
     * Looked up on every call rather than kept, including from inside the background callable of
     * refreshGoodsDetail.
     */
    private IServerApi api() {
        return DataApiFactory.getInstance().getOrderApi();
    }

    /**
     * Read from the account service at the moment of the call, on the caller's thread, before any
     * background work starts.
     */
    private String token() {
        return ServiceFactory.getAccountService().getToken();
    }

    /**
     * subscribeOn(io) runs the observable's work, including blocking calls inside fromCallable, on
     * an io thread. observeOn delivers onNext and onError on the main thread. Adding the
     * subscription lets onDetach cancel it.
     */
    private <T> void run(Observable<T> observable, Subscriber<T> subscriber) {
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        subscriptions.add(subscription);
    }

    /**
     * Turns a null or unsuccessful answer into an HqException carrying the server's message, or
     * "请求失败" (request failed) when there is no answer at all. Thrown inside fromCallable, it
     * becomes onError.
     */
    private static <T extends BaseRes> T checked(T res) throws HqException {
        if (res == null || !res.isSuccessful()) {
            throw new HqException(res != null ? res.getMessage() : "请求失败");
        }
        return res;
    }

    /**
     * Shows the loading indicator, then runs refreshGoodsDetail, which never shows it itself.
     */
    @Override
    public void getGoodsDetail(int groupId, boolean upgrade, int upgradeGoodsId, int originalGoodsId, long originalOrderId) {
        view.showLoading();
        refreshGoodsDetail(groupId, upgrade, upgradeGoodsId, originalGoodsId, originalOrderId);
    }

    @Override
    public void refreshGoodsDetail(int groupId, boolean upgrade, int upgradeGoodsId, int originalGoodsId, long originalOrderId) {
        // Captured before subscribing, so the background callable uses the token read on the
        // calling thread.
        final String token = token();
        // The calls below run one after another in a single io-thread callable. A failure of the
        // detail or specification call ends it in onError; failures of the two group-buy calls are
        // kept inside the model instead.
        run(Observable.fromCallable(() -> {
            GoodsDetailInfoModel model = new GoodsDetailInfoModel();
            // toBlocking().first() waits for the first answer, which is acceptable here because
            // run subscribes on Schedulers.io.
            GoodsDetailInfoRes detailRes = checked(api().getGoodsDetailInfo(0, groupId, 0, token).toBlocking().first());
            model.goodsDetail = detailRes.data;
            // Needs secondCategory from the detail answer, so this call can only follow it.
            GoodsGroupMultiSpecificationBeanRes specRes = checked(api().getGoodsGroupMultiSpecificationSync(groupId, token, true, model.goodsDetail.secondCategory));
            model.specificationList = specRes.data;
            // Only goods in a group-buy activity get the two extra calls; for other goods,
            // pinTuanInfo, pinTuanErrorMsg and pinTuanGroupInfo stay unset.
            if (model.goodsDetail.isPinTuanActivity()) {
                try {
                    GoodsPintuanChildGoodsRes pinTuanRes = checked(api().getPintuanChildGoods(token, groupId));
                    model.pinTuanInfo = pinTuanRes.data;
                } catch (Exception e) {
                    // The view receives this failure as text instead of the whole page failing.
                    // For a refusal it is the server's message, carried by checked.
                    model.pinTuanErrorMsg = e.getMessage();
                }
                // the open groups to join; the page shows none when they can't be had
                try {
                    model.pinTuanGroupInfo = checked(DataApiFactory.getInstance().getOtherjApi()
                            .queryPintuanGroupOrder(groupId, 0, 10).execute().body()).data;
                } catch (Exception e) {
                    // The failure is only logged, and pinTuanGroupInfo stays unset.
                    YLog.error(this, "queryPintuanGroupOrder", e);
                }
            }
            return model;
        }), new Subscriber<GoodsDetailInfoModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the loading indicator is hidden here; on success the view gets only
                // the model, in onNext.
                view.hideLoading();
                view.onGetGoodsInfoFailed(e);
            }

            @Override
            public void onNext(GoodsDetailInfoModel model) {
                view.onGetGoodsDetailInfoSuccess(model);
            }
        });
    }

    @Override
    public void getGoodsRelativeInfo(int groupId, boolean upgrade, int upgradeGoodsId) {
        final String token = token();
        // Failures of this request are only logged, so the view never gets onGetGoodsRelativeInfo
        // for it.
        run(Observable.fromCallable(() -> checked(api().getGoodsRelative(token, groupId, upgrade, upgradeGoodsId)).data),
                new Subscriber<GoodsRelativeRes.GoodsRelativeInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getGoodsRelativeInfo", e);
                    }

                    @Override
                    public void onNext(GoodsRelativeRes.GoodsRelativeInfo info) {
                        view.onGetGoodsRelativeInfo(info);
                    }
                });
    }

    @Override
    public void getDistributionRollList(String token, int groupId) {
        // Uses the caller's token instead of token(). The answer is judged in onNext, not by
        // checked.
        run(DataApiFactory.getInstance().getOtherjApi().getRandomAmbassadorList(token, groupId, 10),
                new Subscriber<GoodsDetailDistributionRollRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getDistributionRollList", e);
                    }

                    @Override
                    public void onNext(GoodsDetailDistributionRollRes res) {
                        // An unsuccessful answer is dropped without telling the view.
                        if (res.isSuccessful()) {
                            view.onGetDistributionRollList(res.data);
                        }
                    }
                });
    }

    /**
     * Answers at once on the calling thread without run, so onDetach has nothing to cancel for it.
     */
    @Override
    public void createOrder(String token, String goodsIds, int groupId, LiveReferParams liveReferParams) {
        // the order itself is created on the order confirm screen
        view.onCreateOrderSuccess(goodsIds);
    }

    @Override
    public void createUpgradeOrder(String token, int groupId, String goodsId, int originalGoodsId, long originalOrderId, LiveReferParams liveReferParams) {
        // Passes only goodsId, which the view handles as it does an ordinary order.
        view.onCreateOrderSuccess(goodsId);
    }

    @Override
    public void createPinTuanOrder(String token, String goodsIds, int groupId, int pinTuanId, long activityId, LiveReferParams liveReferParams) {
        // Forwards pinTuanId and activityId along with the ids, again without a request.
        view.onCreatePinTuanOrderSuccess(goodsIds, pinTuanId, activityId);
    }

    @Override
    public void createFreeOrder(String goodsIds, int groupId, LiveReferParams liveReferParams) {
        // The only order method that sends a request. It uses token() rather than a caller's token
        // and passes the fixed text "goods_detail".
        run(api().createFreeGoodsOrder(token(), goodsIds, "goods_detail", groupId, liveReferParams),
                new Subscriber<FreeGoodsOrderBeanRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "createFreeOrder", e);
                        // A failed request reaches the view with null, and a refused one below
                        // with the answer itself, so the view can tell the two apart and show the
                        // server's reason.
                        view.onCreateFreeOrderFailure(null);
                    }

                    @Override
                    public void onNext(FreeGoodsOrderBeanRes res) {
                        if (res.isSuccessful()) {
                            view.onCreateFreeOrderSuccess(res.data);
                        } else {
                            view.onCreateFreeOrderFailure(res);
                        }
                    }
                });
    }

    @Override
    public void getGoodsCouponDetail(String token, String goodsIds) {
        run(DataApiFactory.getInstance().getOtherjApi().getGreatSaleCoupon(token, goodsIds),
                new Subscriber<CouponDetailRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getGoodsCouponDetail", e);
                    }

                    @Override
                    public void onNext(CouponDetailRes res) {
                        if (res.isSuccessful()) {
                            // An unsuccessful coupon answer, like a failed request, leaves the
                            // view without a callback.
                            view.onGetCouponDetail(res.data);
                        }
                    }
                });
    }

    @Override
    public void receiveCoupon(String token, long couponId) {
        run(DataApiFactory.getInstance().getOtherjApi().receiveCoupon(token, couponId),
                new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both a failed request and a refused claim end in onCouponReceiveFailure;
                        // a refusal is wrapped in an HqException with the server's message.
                        view.onCouponReceiveFailure(e);
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (res.isSuccessful()) {
                            view.onCouponReceiveSuccess();
                        } else {
                            view.onCouponReceiveFailure(new HqException(res.getMessage()));
                        }
                    }
                });
    }

    /** Drops the running requests, so none answers a closed screen. */
    @Override
    public void onDetach() {
        // After this, run still adds new requests, but the unsubscribed composite cancels them
        // immediately.
        subscriptions.unsubscribe();
    }
}
