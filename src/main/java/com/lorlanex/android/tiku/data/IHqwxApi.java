/*
 * Retrofit GET for a free live class, sending the token and live id as query parameters and
 * emitting a FreeOnLiveCourseResponse through an RxJava Observable.
 */
package com.lorlanex.android.tiku.data;

import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The live course server.
 */
public interface IHqwxApi {

    @GET("/live/v1/free_live_class")
    Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(@Query("zaltenex_token") String zaltenexToken,
                                                            @Query("live_id") String liveId);
}
