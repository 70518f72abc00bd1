/*
 * Connects the live-class suite service to the coupon dialog view. A listener registered in the
 * constructor forwards each coupon push to updateCouponState, which opens the dialog and hands the
 * coupon ids to the view together with a URL parameter model, or closes the dialog when no coupons
 * remain. Coupons the user takes are reported back through the suite service with the current
 * course and lesson ids. The view is attached and detached on its own schedule, so pushes check
 * for a null view, and destroy must run to unregister the listener.
 */
package com.zaltenex.edu.module.coupon.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.module.coupon.message.ShowCouponDetailEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import java.util.List;

/**
 * 描述: 优惠券Presenter
 */
public class CouponPresenter extends EventPresenter implements CouponContract.Presenter {
    private CouponContract.View view;

    private SuiteService suiteService;
    private EduLauncher launcher;
    private CourseService courseService;
    private SuiteListener suiteListener;
    private UrlParamsModel urlParams;

    public CouponPresenter(SuiteService suiteService, EduLauncher launcher, CourseService courseService) {
        this.suiteService = suiteService;
        this.launcher = launcher;
        this.courseService = courseService;

        // The listener is also kept in a field so that destroy can remove this same instance.
        this.suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void onCouponUpdate(boolean isNew, List<Integer> coupons) {
                updateCouponState(isNew, coupons);
            }
        });

        // URL参数
        urlParams = new UrlParamsModel();
        // The parameters are filled once, from the launcher; only teacher_id is written again
        // later.
        urlParams.appId = this.launcher.getAppId();
        urlParams.appToken = this.launcher.getAppToken();
        urlParams.appVer = this.launcher.getAppVer();
        urlParams.orgId = this.launcher.getOrgId();
        urlParams.room_id = this.launcher.getRoomId();
        urlParams.lesson_id = this.launcher.getLessonId();
        urlParams.room_name = this.launcher.getCourseName();
        urlParams.wechat_appid = this.launcher.getWechatAppId();
        urlParams.hq_uid = this.launcher.getAppUid();
        urlParams.lesson_name = this.launcher.getLessonName();
        // Orientation is read only here, so this flag reflects the orientation when the presenter
        // was built, not any later rotation.
        urlParams.full_screen = Orientation.isLandscape() ? 1 : 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        suiteService.removeListener(suiteListener);
        suiteListener = null;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(CouponContract.View view) {
        this.view = view;
    }

    @Override
    public void reportCoupon(List<Integer> coupons) {
        suiteService.reportCouponReceived(coupons, courseService.getCourseId(), courseService.getLessonId());
    }

    public void onEventMainThread(ShowCouponDetailEvent event) {
        if (view != null) {
            view.showDialog();
        }
    }

    /**
     * For example, isNew true with [3, 5] shows the dialog and loads both ids, isNew false with
     * [3, 5] changes nothing, and a null or empty list dismisses the dialog whatever isNew is.
     */
    private void updateCouponState(boolean blnew, List<Integer> coupons) {
        if (view != null) {
            if (blnew && coupons != null && coupons.size() > 0) {
                view.showDialog();
                // The teacher id is read at each push, so it follows the course service's value at
                // that moment.
                urlParams.teacher_id = courseService.getTeacherId();
                view.updateCoupons(coupons, urlParams);
            }

            if (coupons == null || coupons.size() <= 0) {
                view.dismissDialog();
            }
        }
    }
}
