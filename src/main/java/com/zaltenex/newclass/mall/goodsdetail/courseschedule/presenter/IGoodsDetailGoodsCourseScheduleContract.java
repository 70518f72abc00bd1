/*
 * Pairs a view that receives a goods's course schedule list, or the load error, with a presenter
 * that attaches, detaches and loads by goods id.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * The course schedules of a goods: one tab per schedule.
 */
public interface IGoodsDetailGoodsCourseScheduleContract {

    interface CourseScheduleMvpView extends MvpView {

        void showCourseScheduleList(List<CourseScheduleInfo> scheduleInfoList);

        void showCourseScheduleListError(Throwable throwable);
    }

    interface Presenter {

        void onAttach(CourseScheduleMvpView view);

        void onDetach();

        void loadSchedule(int goodsId);
    }
}
