package com.velrono.data.server.helpcenter;

import com.velrono.data.server.helpcenter.response.OrderProblemListRes;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Help center server.
 */
public interface IHelpCenterApi {

    /**
     * The common problems shown for orders of the given type.
     */
    @GET("/helpcenter/v1/order_problem_list")
    Observable<OrderProblemListRes> getOrderProblemList(@Query("order_type") int orderType);
}
