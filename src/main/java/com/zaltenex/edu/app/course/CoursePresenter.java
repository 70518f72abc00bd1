/*
 * Drives the course web view from SuiteService callbacks that are registered in the constructor. A
 * successful join with a nonzero teacher uid, and any teacher change, clear the view. An app
 * change loads the teacher page from CourseService. attachView loads the default page only when no
 * class is running. Every view call is skipped while no view is attached, and destroy unregisters
 * the listener.
 */
package com.zaltenex.edu.app.course;

import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

public class CoursePresenter implements CourseContract.Presenter {

    private CourseService courseService;
    private SuiteService suiteService;

    private CourseContract.View view;

    private SuiteListener suiteListener;

    public CoursePresenter(CourseService courseService, SuiteService suiteService) {
        this.courseService = courseService;
        this.suiteService = suiteService;

        this.suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void onJoinResult(boolean success, int errCode, String errMsg) {
                // A teacher uid of 0 after joining skips the clear, so the current page stays.
                if (success && suiteService.getTeacherUid() != 0) {
                    refreshContent();
                }
            }

            @Override
            public void onAppChanged(int appId) {
                showTeacherMessage();
            }

            @Override
            public void onTeacherChanged(long oldUid) {
                refreshContent();
            }
        });
    }

    private void clearContent() {
        if (view != null) {
            view.clear();
        }
    }

    private void showMessage(String page) {
        if (view != null) {
            view.showUrl(page);
        }
    }

    private void showTeacherMessage() {
        showMessage(courseService.getTeacherPage());
    }

    private void showDefaultMessage() {
        showMessage(courseService.getDefaultPage());
    }

    private void refreshContent() {
        clearContent();
    }

    @Override
    public void destroy() {
        // The listener was kept from construction so that this exact instance can be removed here.
        suiteService.removeListener(suiteListener);
        suiteListener = null;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(CourseContract.View view) {
        this.view = view;

        if (!courseService.isInClass()) { // 未上课时显示默认页面
            showDefaultMessage();
        }
    }
}
