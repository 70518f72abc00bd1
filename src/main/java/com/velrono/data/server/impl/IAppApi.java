/*
 * Retrofit declarations that return RxJava Observables. One GET reads a goods' apply data through
 * query parameters, and three form POSTs add, update and save packages keyed by passport.
 * addPackage identifies its target by aeeId, while updatePackage and savePackage take apaId.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.order.ApplyRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Sign-up (proxy sign) data of the goods in an order: the forms to fill in, and the packages the
 * user adds, changes and fills in.
 */
public interface IAppApi {

    @GET("/app/v1/apply/getApplyData")
    Observable<ApplyRes> getApplyData(@Query("goodsId") int goodsId, @Query("productType") int productType);

    @FormUrlEncoded
    @POST("/app/v1/apply/addPackage")
    Observable<BaseRes> addPackage(@Field("passport") String passport, @Field("aeeId") int aeeId,
                                   @Field("productType") int productType, @Field("packageId") int packageId);

    @FormUrlEncoded
    @POST("/app/v1/apply/updatePackage")
    Observable<BaseRes> updatePackage(@Field("passport") String passport, @Field("apaId") int apaId,
                                      @Field("productType") int productType, @Field("packageId") int packageId,
                                      @Field("grantNotice") int grantNotice, @Field("isShow") int isShow);

    /**
     * Retrofit leaves null String fields out of the form, while int fields such as eduLevel and
     * facedPhoto are always sent as decimal text.
     */
    @FormUrlEncoded
    @POST("/app/v1/apply/savePackage")
    Observable<BaseRes> savePackage(@Field("passport") String passport, @Field("apaId") int apaId,
                                    @Field("productType") int productType, @Field("packageId") int packageId,
                                    @Field("packageName") String packageName, @Field("identityCard") String identityCard,
                                    @Field("email") String email, @Field("college") String college,
                                    @Field("region") String region, @Field("specialty") String specialty,
                                    @Field("mobilePhone") String mobilePhone, @Field("eduLevel") int eduLevel,
                                    @Field("grantNotice") int grantNotice, @Field("isShow") int isShow,
                                    @Field("facedPhoto") int facedPhoto, @Field("source") int source);
}
