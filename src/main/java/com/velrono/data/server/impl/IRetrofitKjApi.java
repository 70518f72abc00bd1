/*
 * Declares Retrofit endpoints for cart and exam-application handling, payment methods and Hbfq
 * amount descriptions, credit-task notification, article square listing, live and homework detail,
 * and goods-group cards. Most return an RxJava 1 Observable that sends its request when
 * subscribed. getLiveDetail, getCrmSaleCode and getNewlyUserAnswerDetail return a Retrofit Call
 * instead, which the caller must run with execute or enqueue. getLiveDetail's Call<ResponseBody>
 * yields the raw, unparsed body, which the caller reads and closes.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.discover.response.HomeDiscoverArticleResponse;
import com.velrono.data.server.integration.response.NotifyCreditTaskRes;
import com.velrono.data.server.order.ApplyRes;
import com.velrono.data.server.order.HBFQMoneyDescRes;
import com.velrono.data.server.order.HBFQSingleStageMoneyDescRes;
import com.velrono.data.server.order.PayMethodListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.sc.reponse.SCShareFreeCourseRes;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;
import com.lorlanex.android.platform.server.BaseRes;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IRetrofitKjApi {

    /**
     *获取购物车商品的报考申请
     */
    @GET("/mobile/v2/cart/getApply")
    Observable<ApplyRes> getApply(@Query("goodsId") int goodsId, @Query("cartId") long cartId);

    /**
     *获取试卷内容
     */
    @Deprecated
    @GET("/qbox_api/v1/paper/get_paper")
    Observable<PaperContentRes> getPaperContent(@Query("paper_id") int paper_id, @Query("zaltenex_token") String token);

    /**
     * 获取支付方式列表
     */
    @GET("/mobile/v2/trade/payment")
    Observable<PayMethodListRes> getPayMethods(@Query("zaltenex_token") String token);

    /**
     * 获取花呗分期单期金额描述
     */
    @GET("/mobile/v2/trade/hbfqMoneyDesc")
    Observable<HBFQSingleStageMoneyDescRes> getHbfqSingleStageMoneyDesc(@Query("zaltenex_token") String token,
                                                                @Query("money") double money,
                                                                @Query("payType") String payType,
                                                                @Query("stage") Integer stage);

    /**
     * 获取花呗分期金额描述
     */
    @GET("/mobile/v2/trade/hbfqMoneyDesc")
    Observable<HBFQMoneyDescRes> getHbfqMoneyDesc(@Query("zaltenex_token") String token,
                                              @Query("money") double money,
                                              @Query("payType") String payType,
                                              @Query("stages") String stages);
    /**
     *
     * 获取分享的免费课程
     * */
    @GET("/wxapp/activity/course/gift")
    Observable<SCShareFreeCourseRes> getShareFreeCourse(@Query("zaltenex_token") String token,
                                                        @Query("goods_id") int goodsId);

    /**
     * 将组合商品加入购物车
     */
    @FormUrlEncoded
    @POST("/mobile/v2/cart/addPairsToCart")
    Observable<BaseRes> addPairsToCart(@Field("zaltenex_token") String token,
                                                   @Field("goodsId") int goodsId,
                                                   @Field("parentsId") int parentsId,
                                                   @Field("cartId") int cartId);

    /**
     * 删除购物车商品
     */
    @FormUrlEncoded
    @POST("/mobile/v2/cart/delCartDetail")
    Observable<BaseRes> delCartDetail(@Field("zaltenex_token") String token,
                                                  @Field("goodsId") int goodsId,
                                                  @Field("parentsId") int parentsId,
                                                  @Field("cartId") int cartId,
                                                  @Field("buyType") int buyType,
                                                  @Field("isDelApply") int isDelApply);

    /**
     * 保存用户报考申请到购物车
     */
    @FormUrlEncoded
    @POST("/mobile/v2/cart/addApplyToCart")
    Observable<BaseRes> addApplyToCart(@Field("zaltenex_token") String token,
                                                   @Field("parentsCartId") int parentsCartId,
                                                   @Field("parentsGoodsId") int parentsGoodsId,
                                                   @Field("goodsId") int goodsId,
                                                   @Field("username") String username,
                                                   @Field("telephone") String telephone,
                                                   @Field("email") String email,
                                                   @Field("price") String price,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("examdate") String examdate,
                                                   @Field("provinceId") int provinceId,
                                                   @Field("cityId") int cityId,
                                                   @Field("examdateId") int examdateId,
                                                   @Field("isEdit") int isEdit,
                                                   @Field("serviceType") int serviceType);
    /**
     * 加入商品到购物车
     */
    @GET("/mobile/v2/cart/addToCart")
    Observable<BaseRes> addToCart(@Query("zaltenex_token") String token,
                                                 @Query("goods") String goodsId,
                                                 @Query("pairGoods") String pairGoods);

    /**
     *
     * 通知积分任务
     * */
    @GET("/uc/credit/notifyCreditTask")
    Observable<NotifyCreditTaskRes> notifyCreditTask(@Query("zaltenex_token") String token,
                                                     @Query("taskId") int taskId,
                                                     @Query("objectId") Long objectId);

    /**
     * 获取文章广场列表
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getSquareArticles(@Query("zaltenex_token") String token,
                                                                @Query("topic_id") long topic_id,
                                                                @Query("intend_id") String intend_id,
                                                                @Query("tab_type") int tab_type,
                                                                @Query("direction") int direction,
                                                                @Query("from") int from,
                                                                @Query("rows") int rows);
    /**
     * 获取文章广场列表
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getSquareArticles(@Query("zaltenex_token") String token,
                                                                @Query("topic_id") long topic_id,
                                                                @Query("intend_id") String intend_id,
                                                                @Query("tab_type") int tab_type,
                                                                @Query("direction") int direction,
                                                                @Query("systime") long systime);

    /**
     * 获取直播详情
     * @param zaltenex_token  用户登陆的token值
     * @param id          直播id
     */
    @GET("/live/live/getLiveDetail")
    Call<ResponseBody> getLiveDetail(@Query("zaltenex_token") String zaltenex_token,
                                     @Query("id") long id);

    /**
     * 获取CRM销售码
     */
    @GET("/wxapp/v1/train/crmSaleCode")
    Call<CrmSaleCodeRes> getCrmSaleCode(@Query("zaltenex_token") String token,
                                        @Query("order_id") long orderId);

    /**
     * 获取新用户答题详情
     */
    @GET("/mobile/v2/homework/get_newly_user_answer_detail")
    Call<NewlyUserAnswerDetailRes> getNewlyUserAnswerDetail(@Query("zaltenex_token") String token,
                                                            @Query("courseId") long courseId,
                                                            @Query("lesson_id") long lessonId,
                                                            @Query("paragraph_id") long paragraphId);

    /**
     * 批量获取商品组合卡券信息
     */
    @GET("/web/goods/batchGetGoodsGroupCard")
    Observable<GoodsGroupRes> getBatchGetGoodsGroupCard(@Query("groupIds") String groupIds, @Query("terminalType") String terminalType);

}
