package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.BooleanRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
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

    @FormUrlEncoded
    @POST("/tiku/user/updateIntentExam")
    Call<BooleanRes> updateIntentExamSyn(@Field("passport") String passport, @Field("uid") int uid,
                                         @Field("second_category") int secondCategory, @Field("is_register") int isRegister);
}
