/*
 * Retrofit declarations resolved against DomainConfig's KJ URL, with the factory's common query
 * parameters appended. Call methods let the caller run the request synchronously or enqueue it.
 * Observable methods emit the Gson-parsed body through RxJava, which is why each endpoint has both
 * a Call and an Observable form.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.GoodsGroupRes;
import com.lorlanex.android.tiku.data.active.CheckTikuActiveRes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IRetrofitKjApi {

    /**
     * 获取套餐详情信息
     * @param groupIds
     * @param terminal 终端类型
     * @return
     */
    @GET("/web/goods/batchGetGoodsGroupCard")
    Call<GoodsGroupRes> getBatchGetGoodsGroupCard(@Query("groupIds") String groupIds, @Query("terminalType") String terminal);

    /**
     * 获取题库关注微信活动的状态
     */
    @GET("/wxapp/v1/mark/getTikuAppAddWxStatus")
    Observable<CheckTikuActiveRes> checkActive(@Query("zaltenex_token") String selectKey);

    /**
     * 获取题库关注微信活动的状态 同步版本
     */
    @GET("/wxapp/v1/mark/getTikuAppAddWxStatus")
    Call<CheckTikuActiveRes> checkActiveSyn(@Query("zaltenex_token") String selectKey);
}
