/*
 * Callbacks a goods detail presenter makes on its screen. They cover loading state, the loaded
 * goods, buyer counts and distribution rolls, order creation for normal, group buy and free
 * orders, and coupon detail and receiving. Success and failure come as separate methods per
 * request.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.entity.FreeGoodsOrderBean;
import com.velrono.data.server.goodsdetail.entity.GoodsDetailDistributionRollItem;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;

import java.util.List;

public interface IGoodsDetailView {

    void showLoading();

    void hideLoading();

    void onGetGoodsDetailInfoSuccess(GoodsDetailInfoModel goodsDetailInfoModel);

    void onGetGoodsInfoFailed(Throwable t);

    void onGetGoodsRelativeInfo(GoodsRelativeRes.GoodsRelativeInfo info);

    void onGetDistributionRollList(List<GoodsDetailDistributionRollItem> list);

    /** the goods ids to confirm the order of */
    void onCreateOrderSuccess(String order);

    void onCreateOrderFailure(Throwable e);

    /**
     * Passes the goods ids with a count and an activity id instead of the single order string the
     * normal order success gets.
     */
    void onCreatePinTuanOrderSuccess(String goodsIds, int num, long activityId);

    void onCreateFreeOrderSuccess(FreeGoodsOrderBean orderBean);

    void onCreateFreeOrderFailure(FreeGoodsOrderBeanRes orderBeanRes);

    void onGetCouponDetail(CouponDetail couponDetail);

    void onCouponReceiveSuccess();

    void onCouponReceiveFailure(Throwable e);
}
