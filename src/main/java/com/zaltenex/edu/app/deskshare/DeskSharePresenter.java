/*
 * Decides whether the desk-share panel shows, based on the current app id and whether a teacher
 * video is playing. Join results and OnAppUsingEvent both feed updateForAppId. For desk share or
 * teacher camera it shows the share state unless a teacher video is showing, and it hides the
 * panel for any other app. Teacher ShowVideoEvent and StopVideoEvent toggle videoShowing and post
 * display events on the bus, and any app change hides the panel outright.
 */
package com.zaltenex.edu.app.deskshare;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.camera.message.ShowVideoEvent;
import com.zaltenex.edu.app.camera.message.StopVideoEvent;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.common.message.OnAppViewChangeEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

public class DeskSharePresenter extends EventPresenter implements DeskShareContract.Presenter {

    private SuiteService suiteService;

    private DeskShareContract.View view;

    /**
     * Set by a teacher ShowVideoEvent and cleared by a teacher StopVideoEvent, but only while a
     * view is attached; while true it keeps updateForAppId from showing the share state.
     */
    private boolean videoShowing = false;

    private SuiteListener suiteListener;

    public DeskSharePresenter(SuiteService suiteService) {
        this.suiteService = suiteService;

        this.suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void onJoinResult(boolean success, int errCode, String errMsg) {
                if (success) {
                    updateForAppId(suiteService.getAppId());
                }
            }

            @Override
            public void onAppChanged(int appId) {
                if (view != null) {
                    view.hide2();
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();

        // Removes the same listener instance that the constructor added.
        suiteService.removeListener(suiteListener);
        suiteListener = null;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(DeskShareContract.View view) {
        this.view = view;
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        updateForAppId(event.getAppId());
    }

    private void updateForAppId(int appId) {
        if (view == null) {
            return;
        }

        // Example: appId TEACHER_CAMERA with no teacher video calls showShareState(true); the same
        // id while the video shows calls hide2.
        if (appId == AppId.DESK_SHARE || appId == AppId.TEACHER_CAMERA) {
            if (!videoShowing) {
                view.showShareState(appId == AppId.TEACHER_CAMERA);
            } else {
                view.hide2();
            }
        } else {
            view.hide2();
        }
    }

    public void onEventMainThread(ShowVideoEvent event) {
        // Unlike StopVideoEvent, a teacher video event after detachView still updates the flag
        // and posts the display events.
        if (event.isTeacher) {
            if (view != null) {
                view.hide2();
            }
            videoShowing = true;

            // 桌面分享时把主屏切换到老师
            if (suiteService.getAppId() == AppId.DESK_SHARE) {
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
            } else {
                EventBus.getDefault().post(new OnAppViewChangeEvent(true));
            }
        }
    }

    public void onEventMainThread(StopVideoEvent event) {
        // Without a view the flag stays true, so after a view reattaches, updateForAppId keeps
        // hiding the panel until another teacher stop arrives.
        if (!event.isTeacher || view == null) {
            return;
        }

        videoShowing = false;
        int appId = suiteService.getAppId();
        // Desk share returns the panel to its waiting state. Teacher camera instead posts
        // OnAppViewChangeEvent(true). Any other app id leaves the screen unchanged.
        if (appId == AppId.DESK_SHARE) {
            view.showShareState(false);
        } else if (appId == AppId.TEACHER_CAMERA) {
            EventBus.getDefault().post(new OnAppViewChangeEvent(true));
        }
    }
}
