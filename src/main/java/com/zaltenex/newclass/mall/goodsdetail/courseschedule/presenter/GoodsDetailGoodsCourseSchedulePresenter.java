/*
 * Fetches the course schedule list for a category from the admin API and hands the result to the
 * attached MVP view. loadSchedule sends the request with the account token and shows loading when
 * the subscription starts. It then routes data, empty responses and errors to the view on the main
 * thread. Each view call is guarded by isActive, so an inactive view gets nothing.
 * buildTestSchedule assembles a schedule locally from fixed values, with no network call.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter;

import com.velrono.data.courseschedule.AdminApiFactory;
import com.velrono.data.courseschedule.IAdminApi;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.courseschedule.entity.ScheduleLesson;
import com.velrono.data.courseschedule.entity.StageDetailInfo;
import com.velrono.data.courseschedule.response.CourseScheduleListRes;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情课程表列表数据
 */
public class GoodsDetailGoodsCourseSchedulePresenter
        extends BaseMvpPresenter<IGoodsDetailGoodsCourseScheduleContract.CourseScheduleMvpView>
        implements IGoodsDetailGoodsCourseScheduleContract.Presenter {

    /**
     * Builds one schedule with four stages, whose ids run 0 to 3. Each stage holds four lessons
     * whose sortNum runs 0 to 3, and every lesson gets the same fixed ids and URLs.
     */
    private CourseScheduleInfo buildTestSchedule(){
        CourseScheduleInfo scheduleInfo = new CourseScheduleInfo();
        scheduleInfo.setScheduleId(1);
        scheduleInfo.setAlias("测试课表");
        scheduleInfo.setName("测试课表");
        scheduleInfo.setCategoryId(1163);
        scheduleInfo.setCategoryName(ServiceFactory.getCategoryService().getCategoryName(1163));
        scheduleInfo.setDisplayState(1);

        List<StageDetailInfo> stages = new ArrayList<>();
        for(int i= 0;i< 4;i++){
            StageDetailInfo stageDetailInfo = new StageDetailInfo();
            stageDetailInfo.setStageId(i);
            stageDetailInfo.setAlias("预习阶段");
            stageDetailInfo.setName("预习阶段");
            List<ScheduleLesson> lessons = new ArrayList<>();
            for(int j= 0;j< 4;j++){
                ScheduleLesson l = new ScheduleLesson();
                l.setId(314092);
                l.setDuration(455);
                l.setAudioUrl("http://vod.example/hls/sample.m3u8");
                l.setFreeStudyFlag(1);
                l.setHqLessonId(314092);
                l.setHqProductId(51410);
                l.setRelationType("video_ware");
                l.setRelationId(1);
                l.setSortNum(j);
                l.setName("01 镜像原理");
                lessons.add(l);
                // The lesson is already in the list, but the list holds the same object, so
                // setting the HD URL after add still reaches the stored lesson.
                l.setHdUrl("http://video.example/hls/sample_hd.m3u8");
            }
            stageDetailInfo.setLessons(lessons);
            stages.add(stageDetailInfo);
        }

        scheduleInfo.setStages(stages);

        return scheduleInfo;
    }


    @Override
    public void loadSchedule(int categoryId) {
        IAdminApi iAdminApi = AdminApiFactory.getInstance().getAdminApi();
        // In RxJava 1 the subscribeOn nearest the source decides where the request runs, so the
        // call runs on the io scheduler. The later subscribeOn(mainThread) makes doOnSubscribe,
        // and so showLoading, run on the main thread. observeOn then delivers every callback on
        // the main thread. The subscription is kept in the presenter's composite subscription.
        getCompositeSubscription().add(iAdminApi.getCourseScheduleList(categoryId, ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (isActive()) {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseScheduleListRes>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged even when the view is no longer active.
                        YLog.error("", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().showCourseScheduleListError(e);
                        }
                    }

                    @Override
                    public void onNext(CourseScheduleListRes response) {
                        if (isActive()) {
                            // A null response or null data is reported as a load failure instead
                            // of being passed on. Loading is hidden afterwards by onCompleted once
                            // the stream completes.
                            if (response != null && response.getData() != null) {
                                getMvpView().showCourseScheduleList(response.getData());
                            }else
                                getMvpView().showCourseScheduleListError(new HqException("加载课程表失败"));
                        }
                    }
                }));

    }
}
