/*
 * Pairs a view that receives one course schedule, or the load error, with a presenter that
 * attaches, detaches and loads it by schedule id.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * The stage tree of one course schedule.
 */
public interface IGoodsDetailScheduleListContract {

    interface ScheduleListMvpView extends MvpView {

        void showScheduleInfo(CourseScheduleInfo scheduleInfo);

        void showScheduleInfoError(Throwable throwable);
    }

    interface ScheduleListPresenter {

        void onAttach(ScheduleListMvpView view);

        void onDetach();

        void loadScheduleDetail(int scheduleId);
    }
}
