/*
 * Keeps the whiteboard app's view in step with the whiteboard service, the suite service that
 * switches apps, the course state and other modules talking over greenrobot EventBus. Listeners
 * registered in the constructor turn frame changes, login failures and state changes into updates
 * of frame, loadFailed and the view's loading or error display; destroy removes them again. The
 * onEventMainThread handlers run on the main thread and track the active app id, orientation,
 * slide visibility and teacher video start and stop. They swap between the whiteboard and the
 * teacher video and post ChangeMainDisplayEvent and OnWhiteboardVideoVisibleEvent. Most view calls
 * are skipped while no view is attached, that is, before attachView or after detachView.
 */
package com.zaltenex.edu.app.whiteboard;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.camera.message.HideTeacherCamearViewEvent;
import com.zaltenex.edu.app.camera.message.ShowVideoEvent;
import com.zaltenex.edu.app.camera.message.StopVideoEvent;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.common.message.OnAppViewChangeEvent;
import com.zaltenex.edu.app.control.message.OnAppViewFullChangeEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVideoVisibleEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.module.toolbar.view.event.ShowToolbarEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

public class WhiteboardPresenter extends EventPresenter implements WhiteboardContract.Presenter {
    private static final String TAG = "WhiteboardPresenter";

    private WhiteboardContract.View view;

    /**
     * Set from OrientationSetting in attachView only while still null, then replaced by each
     * orientation event; updateContentVisibility acts only in Landscape.
     */
    protected ScreenOrientation screenOrientation;
    // 当前frame
    private int frame;
    // 老师的摄像头是否在主显示区
    private boolean teacherMainDisplay = false;
    // 上一次登录是否失败
    private boolean loadFailed = false;
    /**
     * True while the teacher video replaces the whiteboard; only setVideoVisible writes it, so
     * each change is broadcast.
     */
    private boolean videoVisible = false;

    /**
     * Last id from OnAppUsingEvent, 0 until one arrives; refreshWhiteboard and the ShowVideoEvent
     * handler query suiteService.getAppId() live instead.
     */
    private int appId;

    /**
     * Both start true, so isVisible depends only on appId until the slide events arrive.
     */
    protected boolean slideVisible = true;
    protected boolean slideVideoVisible = true;

    private CourseService courseService;
    private SuiteService suiteService;
    private SuiteListener suiteListener;
    private WhiteboardService whiteboardService;
    private WhiteboardListener whiteboardListener;

    public WhiteboardPresenter(SuiteService suiteService, WhiteboardService whiteboardService, CourseService courseService) {
        this.courseService = courseService;

        this.suiteService = suiteService;
        this.suiteListener = new SuiteListenerImpl() {
            @Override
            public void onAppChanged(int appId) {
                // Any app switch clears the failed-login flag and the video state and hides the
                // board; a later OnAppUsingEvent may show it again.
                resetState();
                if (view != null) {
                    view.hideWhiteboard();
                }
            }
        };
        this.suiteService.addListener(suiteListener);

        this.whiteboardService = whiteboardService;
        this.whiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onGoFrame(String page, int frameType) {
                CLog.info(TAG, "onGoFrame " + page + "," + frameType);
                // Stored before refreshWhiteboard, which reads it to pick the main display and
                // background.
                frame = frameType;
                // 刷新显示
                refreshWhiteboard();

                if (view != null) {
                    // A frame arriving counts as a successful load; with no view attached
                    // loadFailed is left unchanged.
                    loadFailed = false;
                    view.hideLoading();
                }
            }

            @Override
            public void onLoginFail(int code) {
                CLog.info(TAG, "login whiteboard fail " + code);
                if (view != null) {
                    // Lets the next login() call, from the retry button, a display click or
                    // ShowToolbarEvent, actually log in again.
                    loadFailed = true;
                    view.showError();
                }
            }

            @Override
            public void onLoading() {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onStateChanged(int id, int state) {
                // State 4 clears loading and state 0 shows the error; any other state leaves the
                // display as it is.
                if (state == 4) {
                    if (view != null) {
                        loadFailed = false;
                        view.hideLoading();
                    }
                } else if (state == 0) {
                    if (view != null) {
                        loadFailed = true;
                        view.showError();
                    }
                }
            }
        };
        this.whiteboardService.addListener(whiteboardListener);
    }

    private void updateContentVisibility() {
        // Content follows isVisible() only in landscape, outside the main slot, while the
        // whiteboard is the active app; otherwise nothing changes.
        if (view == null || screenOrientation != ScreenOrientation.Landscape ||
                (view.getAppSlot() == AppSlot.Main) ||
                appId != AppId.WHITEBOARD) {
            return;
        }

        if (isVisible()) {
            view.showContent();
        } else {
            view.hideContent();
        }
    }

    private void resetState() {
        loadFailed = false;
        setVideoVisible(false);
    }

    private void refreshWhiteboard() {
        // Runs only with a view attached, the suite on the whiteboard app and the course in class.
        if (view == null || suiteService.getAppId() != AppId.WHITEBOARD ||
                !courseService.isInClass()) {
            return;
        }

        if (videoVisible) {
            EventBus.getDefault().post(new HideTeacherCamearViewEvent());
            view.showWhiteboard();
            // videoVisible is true here, so this always changes it and posts a visibility event.
            setVideoVisible(false);
        }

        // Example: after frame 5 set teacherMainDisplay, a frame 1 in a non-main slot posts
        // ChangeMainDisplayEvent(Other) here and clears the flag, then posts it once more in the
        // frame-1 branch.
        if (teacherMainDisplay && frame != 5) {
            EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
            teacherMainDisplay = false;
        }
        if (frame == 1) {
            if (view.getAppSlot() != AppSlot.Main) {
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
            }
        } else if (frame == 5) {
            teacherMainDisplay = true;
        }
        // Frames 5 and 4 get one fixed color and every other frame opaque white; the view ignores
        // a color equal to its current one.
        if (frame == 5 || frame == 4) {
            view.setBgColor(0xff413332);
        } else {
            view.setBgColor(0xffffffff);
        }

        // Posted even if setVideoVisible already posted, so listeners see teacherMainDisplay after
        // this frame.
        EventBus.getDefault().post(new OnWhiteboardVideoVisibleEvent(teacherMainDisplay, videoVisible));
    }

    @Override
    public void destroy() {
        // Unregisters both service listeners; the view is detached separately by the view's own
        // destroy.
        super.destroy();
        suiteService.removeListener(suiteListener);
        suiteListener = null;
        whiteboardService.removeListener(whiteboardListener);
        whiteboardListener = null;
    }

    @Override
    public boolean isVisible() {
        // Example: appId WHITEBOARD with the slide hidden gives false, which hides content in a
        // landscape side slot.
        return slideVideoVisible && slideVisible && appId == AppId.WHITEBOARD;
    }

    @Override
    public void login() {
        // Retries only after a recorded failure, so display clicks normally do nothing here.
        if (whiteboardService != null && loadFailed) {
            whiteboardService.login();
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(WhiteboardContract.View view) {
        this.view = view;

        // Orientation is read once; later changes come only from OnScreenOrientationChangedEvent.
        if (screenOrientation == null) {
            screenOrientation = OrientationSetting.getOrientation(App.getContext());
        }
    }

    @Override
    public WhiteboardService getWhiteboardService() {
        return whiteboardService;
    }

    /**
     * 更新视频可见状态，变化时发出通知
     */
    private void setVideoVisible(boolean visible) {
        if (videoVisible != visible) {
            videoVisible = visible;
            // The event carries teacherMainDisplay as it stands at call time.
            EventBus.getDefault().post(new OnWhiteboardVideoVisibleEvent(teacherMainDisplay, videoVisible));
        }
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        this.screenOrientation = event.getScreenOrientation();
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        // appId is stored even without a view so isVisible stays current.
        appId = event.getAppId();
        if (view == null) {
            return;
        }

        // The board is shown only for the whiteboard app when the teacher video is not shown;
        // otherwise it is hidden and OnAppViewChangeEvent(false) is posted.
        if (appId == AppId.WHITEBOARD && !videoVisible) {
            view.showWhiteboard();
        } else {
            view.hideWhiteboard();
            EventBus.getDefault().post(new OnAppViewChangeEvent(false));
        }
    }

    public void onEventMainThread(OnAppViewFullChangeEvent event) {
        if (view == null) {
            return;
        }

        // Ignored unless the whiteboard is active and showing.
        if (appId != AppId.WHITEBOARD || videoVisible) {
            return;
        }

        // Control going full screen hides content only in a side slot; Other changes nothing; any
        // other app type hides the board in full screen and shows it again on exit.
        if (event.appType == AppType.Other || event.appType == AppType.Control) {
            if (event.appType == AppType.Control && view.getAppSlot() != AppSlot.Main) {
                if (event.fullScreen) {
                    view.hideContent();
                } else {
                    view.showContent();
                }
            }
        } else {
            if (event.fullScreen) {
                view.hideWhiteboard();
            } else {
                view.showWhiteboard();
            }
        }
    }

    public void onEventMainThread(ShowVideoEvent event) {
        // Only teacher video matters; in the main slot with the suite on the video app the teacher
        // is moved to the main display.
        if (event.isTeacher) {
            if (view == null) {
                return;
            }
            if (view.getAppSlot() == AppSlot.Main &&
                    suiteService.getAppId() == AppId.VIDEO) {
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
            }
            // At frame 5 the teacher video replaces the board; in a side slot full screen is left
            // first and OnAppViewChangeEvent(false) is posted.
            if (frame == 5) {
                if (view.getAppSlot() == AppSlot.Main) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                }
                view.hideWhiteboard();
                setVideoVisible(true);

                if (view.getAppSlot() != AppSlot.Main) {
                    if (view.isFullScreen()) {
                        view.toggleFullScreen();
                    }
                    EventBus.getDefault().post(new OnAppViewChangeEvent(false));
                }
            }
        }
    }

    public void onEventMainThread(StopVideoEvent event) {
        // Undoes the ShowVideoEvent swap only when that swap happened and the course is in class.
        if (event.isTeacher && view != null && videoVisible && courseService.isInClass()) {
            setVideoVisible(false);
            view.showWhiteboard();
            EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
        }
    }

    public void onEventMainThread(ShowToolbarEvent event) {
        // The toolbar appearing doubles as a retry trigger; login() checks loadFailed again.
        if (loadFailed) {
            login();
        }
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        // Each slide event stores its flag and then reapplies content visibility.
        slideVisible = event.isVisible();
        updateContentVisibility();
    }

    public void onEventMainThread(OnSlideVideoVisibilityChangedEvent event) {
        slideVideoVisible = event.isVisible();
        updateContentVisibility();
    }
}
