/*
 * Adds to BaseRes the list of schedules that gson reads from the answer's data key; the list is
 * null when that key is missing.
 */
package com.velrono.data.courseschedule.response;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CourseScheduleListRes extends BaseRes {

    private List<CourseScheduleInfo> data;

    public List<CourseScheduleInfo> getData() {
        return data;
    }
}
