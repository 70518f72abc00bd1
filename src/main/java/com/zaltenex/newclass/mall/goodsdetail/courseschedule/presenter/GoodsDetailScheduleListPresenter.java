/*
 * Loads one course schedule's detail for the attached view. It requests by schedule id with the
 * account token on the io scheduler and delivers on the main thread. The view gets showLoading at
 * the start, then hideLoading with either the data or the error. Every callback checks isActive
 * first, so a detached view is not touched.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.AdminApiFactory;
import com.velrono.data.courseschedule.response.CourseScheduleDetailRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课表详情：阶段分组、阶段与课节
 */
public class GoodsDetailScheduleListPresenter
        extends BaseMvpPresenter<IGoodsDetailScheduleListContract.ScheduleListMvpView>
        implements IGoodsDetailScheduleListContract.ScheduleListPresenter {

    @Override
    public void loadScheduleDetail(int scheduleId) {
        // The subscription is kept in the presenter's composite subscription, so it can be
        // cancelled with the others.
        getCompositeSubscription().add(AdminApiFactory.getInstance().getAdminApi()
                .getCourseScheduleDetail(scheduleId, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseScheduleDetailRes>() {
                    @Override
                    public void onStart() {
                        // onStart runs on the thread that calls subscribe, before subscribeOn
                        // moves the request to io. loadScheduleDetail should therefore be called
                        // on the main thread.
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().showScheduleInfoError(e);
                        }
                    }

                    @Override
                    public void onNext(CourseScheduleDetailRes response) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().showScheduleInfo(response.getData());
                        }
                    }
                }));
    }
}
