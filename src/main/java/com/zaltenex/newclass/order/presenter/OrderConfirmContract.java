/*
 * Defines the contract between an order confirmation screen and its presenter. The Presenter
 * starts requests for the address, cart group info and price, coupons, apply data, package records
 * and order creation. The View receives each outcome through a matching show-result or show-error
 * callback. OrderConfirmPresenter in this document calls these View methods on the Android main
 * thread, and only after checking isActive().
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.entity.CartGroupPrice;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.GoodsCouponListRes;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public interface OrderConfirmContract {

    /**
     * Each error callback receives either the request's own failure or an HqException carrying the
     * message of a response that arrived but was not successful.
     */
    interface View extends BaseView<OrderConfirmContract.Presenter> {
        void showLoading();

        void hideLoading();

        /**
         * placeOrder adds its subscription here and does nothing when this returns null, so the
         * view owns cancelling that request.
         */
        CompositeSubscription getCompositeSubscription();

        void showAddressError(Throwable e);

        void showDefaultAddress(UserAddressDetailBean userAddressDetailBean);

        void showCartGroupError(Throwable e);

        void showCartGroupInfo(CartGroupInfo cartGroupInfo);

        void showCartGroupPrice(CartGroupPrice cartGroupPrice);

        void showCartGroupPriceError(Throwable e);

        void showCreateOrderError(Throwable e);

        void showCreateOrderSuccess(CreateOrderRes.CreateOrderDataBean data);

        /**
         * checkInfo is null when the check request fails or returns no data, and holds the check
         * result when isCanTuanAvailable() is false.
         */
        void showPintuanCheckError(Throwable e, GoodsPintuanCheckInfo checkInfo);

        void showCouponList(GoodsCouponListRes.CouponListData couponLisData);

        void showCouponError(Throwable e);

        void showApplyError(Throwable e, int goodsId);

        void showApplyData(int goodsId, int productType, List<ApplyDataBean> dataBeans);

        /**
         * For add and update the presenter passes the goods id as index, while create passes the
         * package id.
         */
        void showPackageCreated(IPackageViewListener listener, int index);

        void showPackageCreateError(Throwable e, IPackageViewListener listener, int index);

        void showPackageError(Throwable e, IPackageViewListener listener, int index);

        void showPackageAdded(IPackageViewListener listener, int index);

        /**
         * isFaceCheck receives the presenter's second boolean argument of updatePackage unchanged.
         */
        void showPackageUpdated(IPackageViewListener listener, int index, boolean isFaceCheck);

        void showPackageUpdateError(Throwable e, IPackageViewListener listener, int index, boolean isFaceCheck);
    }

    interface Presenter extends BasePresenter {

        void loadAddressList(String accessToken);

        /**
         * 获取订单信息
         */
        void loadCartGroupInfo(String accessToken, int goodsId, String groupId, LiveReferParams liveReferParams);

        /**
         * 获取订单信息
         */
        void loadCartGroupPrice(String accessToken, long goodsId, String groupType,
                                String coupons, long cartGroupId);

        /**
         * 下单
         */
        void placeOrder(String accessToken, String orderSn, int orderModel, int payType, String payChannel,
                        double totalPrice, String coupons, long merchantCode, long goodsId, String paySign,
                        LiveReferParams liveReferParams);

        /**
         * Submits the order straight away with the loading indicator shown;
         * checkPintuanThenCreateOrder reaches the same submit step only after its check succeeds.
         */
        void createOrder(String accessToken, int goodsId, String groupId, double actualAmount,
                String note, long cartId, long addressId, String pintuanId, LiveReferParams liveReferParams);

        void checkPintuanThenCreateOrder(String accessToken, int goodsId, String groupId, double actualAmount,
                String note, long cartId, long pintuanCheckId, long addressId, String pintuanId,
                LiveReferParams liveReferParams);

        void loadCoupons(String accessToken, double actualAmount, String appId);

        void loadApplyData(int goodsId, int productType);

        void addPackage(String accessToken, int goodsId, int productType, int packageId,
                        IPackageViewListener listener);
        /**
         * The presenter converts its first boolean to 4 or 1 and its second to 1 or 0 before
         * sending them.
         */
        void updatePackage(String accessToken, int goodsId, int productType, int packageId,
                boolean isShow, boolean grantNotice, IPackageViewListener listener);
        void createPackage(String accessToken, int goodsId, int productType, int packageId,
                String name, String identityCard, String email, String college, String region,
                String specialty, String mobile, int educationId, int isShow, int grantNotice,
                boolean facedPhoto, IPackageViewListener listener);
    }
}
