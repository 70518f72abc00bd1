/*
 * Pages the deliveries of one order for the platform's page-data presenter. Each page fetches the
 * whole order detail with the user's token and cuts the requested slice out of its delivery list.
 */
package com.zaltenex.newclass.order.delivery.presenter;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.service.ServiceFactory;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.UserBuyDelivery;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.exceptions.Exceptions;

/**
 * The deliveries of one order, page by page, taken from the order's detail on the server.
 */
public class GetDeliveryPageDataPresenter<V extends IGetPageDataMvpView<UserBuyDelivery>>
        extends BaseGetPageDataPresenter<V, UserBuyDelivery> {

    private final long orderId;

    public GetDeliveryPageDataPresenter(long orderId) {
        this.orderId = orderId;
    }

    @Override
    protected Observable<List<UserBuyDelivery>> getPageData(int from, int rows) {
        return DataApiFactory.getInstance().getOrderApi()
                .getOrderDetail(ServiceFactory.getAccountService().getToken(), orderId)
                .map(res -> {
                    if (!res.isSuccessful() || res.data == null) {
                        // A failed response, or one without data, becomes an HqException carrying
                        // the server message and ends the stream with that error.
                        throw Exceptions.propagate(new HqException(res.mStatus.msg));
                    }
                    List<UserBuyDelivery> all = res.data.deliveryList;
                    // A missing list or a start past the end gives an empty page.
                    if (all == null || from >= all.size()) {
                        return new ArrayList<UserBuyDelivery>();
                    }
                    // The end is clamped to the list size: with 25 deliveries, from 20 and rows 10
                    // give items 20 to 24. The slice is copied, so the page doesn't stay a view
                    // onto the detail's list.
                    return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
                });
    }
}
