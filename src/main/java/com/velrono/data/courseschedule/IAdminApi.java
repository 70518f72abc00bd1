package com.velrono.data.courseschedule;

import com.velrono.data.courseschedule.response.CourseScheduleDetailRes;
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

    /**
     * One course schedule with its stage groups, stages and lessons.
     */
    @GET("courseschedule/detail")
    Observable<CourseScheduleDetailRes> getCourseScheduleDetail(@Query("scheduleId") int scheduleId, @Query("token") String token);
}
