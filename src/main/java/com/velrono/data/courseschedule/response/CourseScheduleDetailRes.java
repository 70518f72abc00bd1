/*
 * Adds to BaseRes the single schedule that gson reads from the answer's data key.
 */
package com.velrono.data.courseschedule.response;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class CourseScheduleDetailRes extends BaseRes {

    private CourseScheduleInfo data;

    public CourseScheduleInfo getData() {
        return data;
    }
}
