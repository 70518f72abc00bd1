package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.BooleanRes;

import com.lorlanex.android.tiku.data.migration.NeedMigrationRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The Java API of the question bank (exam choice, home tasks).
 */
public interface JApi {

    /** Saves the user's intended exam (second category). */
    @FormUrlEncoded
    @POST("/tiku/user/updateIntentExam")
    Observable<BooleanRes> updateIntentExam(@Field("passport") String passport, @Field("uid") int uid,
                                            @Field("second_category") int secondCategory, @Field("is_register") int isRegister);

    /** Whether the user's records still need moving. */
    @GET("/tiku/user/needSyncData")
    Observable<NeedMigrationRes> needSyncData(@Query("zaltenex_token") String token);

    /** The home pop-up banners of a type for a platform. */
    @GET("/tiku/banner/list")
    Observable<TikuBannerRes> getTikuBanner(@Query("type") int type, @Query("platform") int platform);

    /**
     * Same request as updateIntentExam, returned as a Call; execute() blocks, so it has to run off
     * the main thread.
     */
    @FormUrlEncoded
    @POST("/tiku/user/updateIntentExam")
    Call<BooleanRes> updateIntentExamSyn(@Field("passport") String passport, @Field("uid") int uid,
                                         @Field("second_category") int secondCategory, @Field("is_register") int isRegister);
}
