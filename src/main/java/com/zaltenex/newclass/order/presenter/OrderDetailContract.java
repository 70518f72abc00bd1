/*
 * Declares the View and Presenter pair for an order detail screen. The presenter loads one order
 * by id and can cancel, delete or refund it. The view receives loading state, the order detail and
 * hot problems, with separate error callbacks for load, detail, cancel and refund outcomes.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.entity.OrderDetail;
import com.velrono.data.server.helpcenter.response.HotProblemListRes;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface OrderDetailContract {

    interface View extends BaseView<OrderDetailContract.Presenter> {
        void showLoading();

        void hideLoading();

        void showContent();

        void showLoadError(Throwable e);

        void showOrderDetail(OrderDetail orderDetail);

        void showDetailError(Throwable e);

        void showCancelError(Throwable e);

        void showCancelSuccess();

        void showRefundError(Throwable e);

        void showHotProblems(List<HotProblemListRes.DataBean.HotProblemVo> hotProblemVos);
    }

    /**
     * Only loadOrderDetail takes no access token.
     */
    interface Presenter extends BasePresenter {
        void loadOrderDetail(int orderId);

        void cancelOrder(String accessToken, long orderId);

        void deleteOrder(String accessToken, long orderId);

        void refundOrder(String token, long orderId, long virtualGoodsId);
    }
}
