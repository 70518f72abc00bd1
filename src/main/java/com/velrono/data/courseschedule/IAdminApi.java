package com.velrono.data.courseschedule;

import com.velrono.data.courseschedule.response.CourseScheduleListRes;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Course-schedule server.
 */
public interface IAdminApi {

    /**
     * The course schedules of a category.
     */
    @GET("courseschedule/list")
    Observable<CourseScheduleListRes> getCourseScheduleList(@Query("categoryId") int categoryId, @Query("token") String token);
}
