/*
 * Retrofit service declaring two form-encoded POST calls, one submitting a re-study application
 * and one a refund application, each answered with an Observable of RefundRestudySubmitRes. Each
 * @Field parameter becomes a form field named by its annotation. Both paths start with a slash, so
 * Retrofit resolves them from the host root of the base URL and discards any path the base URL
 * carries. The token comes last in submitRestudyApply but first in submitRefundApply, so callers
 * must follow each signature's order. serviceId is a boxed Long, and Retrofit leaves out a @Field
 * whose value is null, so the refund form can omit it.
 */
package com.velrono.data.server.refund;

import com.velrono.data.DataConstant;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 退款/重学相关接口
 */
public interface IRefundReStudyApi {

    /**
     * Interface fields are implicitly public static final, so this is a constant taken from
     * DataConstant.API_BASE_URL. Retrofit does not read interface constants, so the value takes
     * effect only if it is passed as the base URL when the service is built.
     */
    String apiBaseUrl = DataConstant.API_BASE_URL;

    /**
     * 申请重学
     */
    @FormUrlEncoded
    @POST("/uc/v2/study/submitReStudyApply")
    Observable<RefundRestudySubmitRes> submitRestudyApply(@Field("goodsId") int goodsId,
                                                          @Field("buyOrderId") long buyOrderId,
                                                          @Field("buyType") int buyType,
                                                          @Field("secondCategoryId") int secondCategoryId,
                                                          @Field("scoreImageUrl") String scoreImageUrl,
                                                          @Field("zaltenex_token") String token);


    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("/uc/study/submitReFundApply")
    Observable<RefundRestudySubmitRes> submitRefundApply(@Field("zaltenex_token") String token,
                                                         @Field("goodsId") int goodsId,
                                                         @Field("buyOrderId") long buyOrderId,
                                                         @Field("buyType") int buyType,
                                                         @Field("applyUserName") String applyUserName,
                                                         @Field("phone") String phone,
                                                         @Field("bankAccount") String bankAccount,
                                                         @Field("bankAccountUser") String bankAccountUser,
                                                         @Field("bankName") String bankName,
                                                         @Field("bankAreaProvince") String bankAreaProvince,
                                                         @Field("bankAreaCity") String bankAreaCity,
                                                         @Field("refundRemark") String refundRemark,
                                                         @Field("idCardUrl") String idCardUrl,
                                                         @Field("examCardUrl") String examCardUrl,
                                                         @Field("reportCardUrl") String reportCardUrl,
                                                         @Field("actionType") int actionType,
                                                         @Field("serviceId") Long serviceId);

}
