/*
 * Declares what the goods detail page asks for: loading and refreshing the detail, related info,
 * the distribution roll list, orders for paid, upgrade, group-buy and free goods, coupon detail
 * and claiming, and onDetach to end it all. GoodsDetailPresenterV2 implements it and answers
 * through IGoodsDetailView.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.server.goodsdetail.entity.LiveReferParams;

/**
 * 商品详情页业务
 */
public interface GoodsDetailPresenter {

    void getGoodsDetail(int groupId, boolean upgrade, int upgradeGoodsId, int originalGoodsId, long originalOrderId);

    /**
     * In GoodsDetailPresenterV2 this is the same load as getGoodsDetail without showing the
     * loading indicator.
     */
    void refreshGoodsDetail(int groupId, boolean upgrade, int upgradeGoodsId, int originalGoodsId, long originalOrderId);

    void getGoodsRelativeInfo(int groupId, boolean upgrade, int upgradeGoodsId);

    void getDistributionRollList(String token, int groupId);

    void createOrder(String token, String goodsIds, int groupId, LiveReferParams liveReferParams);

    void createUpgradeOrder(String token, int groupId, String goodsId, int originalGoodsId, long originalOrderId, LiveReferParams liveReferParams);

    void createPinTuanOrder(String token, String goodsIds, int groupId, int pinTuanId, long activityId, LiveReferParams liveReferParams);

    void createFreeOrder(String goodsIds, int groupId, LiveReferParams liveReferParams);

    void getGoodsCouponDetail(String token, String goodsIds);

    void receiveCoupon(String token, long couponId);

    /**
     * Called when the page closes; in GoodsDetailPresenterV2 no request answers the view after it.
     */
    void onDetach();
}
