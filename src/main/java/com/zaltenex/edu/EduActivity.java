/*
 * Runs a live class screen. It has the shared Edu singleton initialize from the launching intent,
 * then builds every presenter from Edu's services and components. Views go on in three groups:
 * portrait fragments, landscape fragments, and common and app views that do not depend on
 * orientation. setScreenOrientation requests a rotation, and onConfigurationChanged passes the
 * result to updateScreenOrientation, which removes one orientation's views (keeping their
 * presenters) and builds the other's. Other modules drive it over EventBus and it posts its own
 * lifecycle events back. release, reached from finish() or onDestroy and run at most once,
 * unregisters, destroys the views and presenters, uninitializes Edu and nulls several shared
 * fields.
 */
package com.zaltenex.edu;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.app.AppControl;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.camera.view.StudentCameraPresenter;
import com.zaltenex.edu.app.camera.view.StudentCameraView;
import com.zaltenex.edu.app.camera.view.TeacherCameraPresenter;
import com.zaltenex.edu.app.camera.view.TeacherCameraView;
import com.zaltenex.edu.app.control.AppControlPresenter;
import com.zaltenex.edu.app.control.AppControlView;
import com.zaltenex.edu.app.course.CoursePresenter;
import com.zaltenex.edu.app.course.CourseView;
import com.zaltenex.edu.app.deskshare.DeskSharePresenter;
import com.zaltenex.edu.app.deskshare.DeskShareView;
import com.zaltenex.edu.app.preview.PreviewPresenter;
import com.zaltenex.edu.app.preview.PreviewView;
import com.zaltenex.edu.app.whiteboard.WhiteboardPresenter;
import com.zaltenex.edu.app.whiteboard.WhiteboardView;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.iap.broadcast.PayResultBroadcastHandler;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.videoquality.QualityComponent;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.component.viewstate.message.OnCloseMarqueeNoticeEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.component.whiteboard.WhiteboardComponent;
import com.zaltenex.edu.module.actionbar.view.ActionBarPresenter;
import com.zaltenex.edu.module.actionbar.view.ActionBarView;
import com.zaltenex.edu.module.activity.message.ConfirmQuitClassEvent;
import com.zaltenex.edu.module.activity.message.OnEduActivityEvent;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.activity.message.OpenAssistMiniprogramEvent;
import com.zaltenex.edu.module.activity.message.OpenCourseCenterEvent;
import com.zaltenex.edu.module.activity.message.QuitClassEvent;
import com.zaltenex.edu.module.activity.message.ReenterClassEvent;
import com.zaltenex.edu.module.ad.view.AdPresenter;
import com.zaltenex.edu.module.ad.view.AdView;
import com.zaltenex.edu.module.answercard.view.AnswerCardPresenter;
import com.zaltenex.edu.module.assist.view.AssistPresenter;
import com.zaltenex.edu.module.broswer.view.BrowserPresenter;
import com.zaltenex.edu.module.broswer.view.BrowserView;
import com.zaltenex.edu.module.consultation.view.ConsultationPresenter;
import com.zaltenex.edu.module.consultation.view.ConsultationView;
import com.zaltenex.edu.module.coupon.view.CouponPresenter;
import com.zaltenex.edu.module.coupon.view.CouponView;
import com.zaltenex.edu.module.discuss.view.DiscussPresenter;
import com.zaltenex.edu.module.discuss.view.DiscussView;
import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.edu.module.failhandle.view.FailHandlePresenter;
import com.zaltenex.edu.module.failhandle.view.FailHandleView;
import com.zaltenex.edu.module.floataction.view.FloatActionPresenter;
import com.zaltenex.edu.module.floataction.view.FloatActionView;
import com.zaltenex.edu.module.floatwindow.FloatWindowParamManager;
import com.zaltenex.edu.module.floatwindow.FloatWindowService;
import com.zaltenex.edu.module.gesture.view.GesturePresenter;
import com.zaltenex.edu.module.gesture.view.GestureView;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.module.goods.view.GoodsPresenter;
import com.zaltenex.edu.module.goods.view.GoodsView;
import com.zaltenex.edu.module.notice.view.NoticePresenter;
import com.zaltenex.edu.module.notice.view.NoticeView;
import com.zaltenex.edu.module.portraitlayout.view.PortraitLayoutPresenter;
import com.zaltenex.edu.module.portraitlayout.view.PortraitLayoutView;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.edu.module.seckill.view.SeckillPresenter;
import com.zaltenex.edu.module.seckill.view.SeckillView;
import com.zaltenex.edu.module.share.message.WxShareEvent;
import com.zaltenex.edu.module.share.view.SharePresenter;
import com.zaltenex.edu.module.share.view.ShareView;
import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.module.signal.view.SignalPresenter;
import com.zaltenex.edu.module.signal.view.SignalView;
import com.zaltenex.edu.module.signin.view.SignInPresenter;
import com.zaltenex.edu.module.signin.view.SignInView;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.edu.module.slide.view.SlidePresenter;
import com.zaltenex.edu.module.slide.view.SlideView;
import com.zaltenex.edu.module.tabbar.view.TabBarPresenter;
import com.zaltenex.edu.module.tabbar.view.TabBarView;
import com.zaltenex.edu.module.teacherappraise.view.TeacherAppraisePresenter;
import com.zaltenex.edu.module.teacherappraise.view.TeacherAppraiseView;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoPresenter;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoView;
import com.zaltenex.edu.module.team.view.TeamPresenter;
import com.zaltenex.edu.module.team.view.TeamView;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.edu.module.textinput.view.TextInputPresenter;
import com.zaltenex.edu.module.textinput.view.TextInputView;
import com.zaltenex.edu.module.title.view.TitlePresenter;
import com.zaltenex.edu.module.title.view.TitleView;
import com.zaltenex.edu.module.toolbar.view.ToolbarPresenter;
import com.zaltenex.edu.module.toolbar.view.ToolbarView;
import com.zaltenex.edu.module.whiteboardcontrol.view.WhiteboardControlPresenter;
import com.zaltenex.edu.module.whiteboardcontrol.view.WhiteboardControlView;
import com.zaltenex.edu.module.whiteboardcontrol.widget.LoadingDialog;
import com.zaltenex.edu.module.whiteboardthumb.view.WhiteboardThumbPresenter;
import com.zaltenex.edu.module.whiteboardthumb.view.WhiteboardThumbView;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ActivityEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMedia;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.LayoutHelper;
import com.zaltenex.ghost.utils.PackageUtils;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.ghost.utils.RomUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.ghost.widget.base.BaseActivity;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.im.MessageService;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.metrics.DevSettingInfo;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.EnvironmentEvent;
import com.zaltenex.whiteboard.WhiteboardService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * Needs the Edu singleton to be set up by init before any presenter or view is created; the public
 * getters below read the launcher from it with no null check.
 */
public class EduActivity extends BaseActivity {
    private static final String TAG = "LC:EduActivity";
    /**
     * Process-wide singleton that holds the launcher, services and components. This activity
     * initializes it in init, can restart it on ReenterClassEvent, and uninitializes it near the
     * end of release.
     */
    private Edu edu = Edu.INSTANCE;
    /**
     * Registry of the views added by initAppViews, keyed by AppType. It is given the current
     * orientation, then unregistered in removeAppViews and set to null at the end of release.
     */
    private AppControl appControl = new AppControl();
    /**
     * Shared by many views and by the mic and camera components so grouped overlays can be handled
     * together, as OpenActionEvent does with hideAll. It is released and then nulled in release.
     */
    private GroupManager groupManager = new GroupManager();
    /**
     * Starts as None, so the first updateScreenOrientation call never takes its same-orientation
     * early return. Set to null in release.
     */
    private ScreenOrientation screenOrientation = ScreenOrientation.None;
    /**
     * Result of edu.init. When false, onStart, onResume, onPause, onStop and onDestroy return
     * early.
     */
    private boolean initialized = false;
    /**
     * Lets release run once even though both finish() and onDestroy call it. onEnterLiveRoom and
     * onConfigurationChanged also stop early once it is set, because release has nulled the fields
     * they use.
     */
    private boolean released = false;
    /**
     * True between onStop and the next onResume (or init). Read when picture-in-picture ends, to
     * decide whether to close the class.
     */
    private boolean stopped;
    /**
     * Defaults to true and is reassigned only in init's branch where the requested orientation
     * already matches the stored one. On the other branch init therefore logs in at once instead
     * of scheduling MSG_START.
     */
    private boolean isLandscape = true;
    /**
     * URL from the last OpenActionEvent, kept so onResume can finish opening it after the
     * overlay-permission screen. It starts empty, so the startsWith check in onResume never meets
     * null before any event has arrived.
     */
    private String pendingAppUrl = "";
    /**
     * Records whether startFloatService has sent a start intent since the last stopFloatService,
     * so repeated starts send only one intent.
     */
    private boolean floatServiceRunning = false;
    /**
     * Set when the user confirms the overlay-permission dialog. The next onResume acts on it and
     * clears it.
     */
    private boolean pendingFloatWindow = false;
    /**
     * Type carried by the last OpenActionEvent. openAppPage turns it into the belongSeat tracking
     * label.
     */
    private int actionType;
    /**
     * True while the slide is hidden for picture-in-picture. Leaving picture-in-picture, or
     * release, posts the matching show event and clears it.
     */
    private boolean slideHidden;
    /**
     * Carries the delayed MSG_START message. It is set to null in release, so nothing may post to
     * it after teardown.
     */
    private Handler eventHandler = new MyEventHandler().bind(this);

    //region Presenters
    private TabBarPresenter tabBarPresenter;
    private DiscussPresenter discussPresenter;
    private NoticePresenter noticePresenter;
    private ConsultationPresenter consultationPresenter;
    private TeacherInfoPresenter teacherInfoPresenter;
    private TeacherAppraisePresenter teacherAppraisePresenter;
    private ToolbarPresenter toolbarPresenter;
    private WhiteboardControlPresenter whiteboardControlPresenter;
    private ActionBarPresenter actionBarPresenter;
    private WhiteboardThumbPresenter whiteboardThumbPresenter;
    private CoursePresenter coursePresenter;
    private TextInputPresenter textInputPresenter;
    private StudentCameraPresenter studentCameraPresenter;
    private TeacherCameraPresenter teacherCameraPresenter;
    private AppControlPresenter appControlPresenter;
    private PreviewPresenter previewPresenter;
    private DeskSharePresenter deskSharePresenter;
    private WhiteboardPresenter whiteboardPresenter;
    private SignInPresenter signInPresenter;
    private BrowserPresenter browserPresenter;
    private SignalPresenter signalPresenter;
    /**
     * Has no view field of its own. It is given the portrait bottom container in initPresenters,
     * and removeCommonViews destroys it directly.
     */
    private AnswerCardPresenter answerCardPresenter;
    private PortraitLayoutPresenter portraitLayoutPresenter;
    private FailHandlePresenter failHandlePresenter;
    private SlidePresenter slidePresenter;
    private FloatActionPresenter floatActionPresenter;
    private SharePresenter sharePresenter;
    private TeamPresenter teamPresenter;
    private AdPresenter adPresenter;
    private SeckillPresenter seckillPresenter;
    private CouponPresenter couponPresenter;
    private GoodsPresenter goodsPresenter;
    /**
     * Has no matching view. removeCommonViews destroys and nulls it without a view step.
     */
    private AssistPresenter assistPresenter;
    private TitlePresenter titlePresenter;
    /**
     * Receives every touch that reaches onTouchEvent while it is non-null. Only
     * removeLandscapeViews(true) destroys it, so it survives orientation swaps.
     */
    private GesturePresenter gesturePresenter;
    //endregion

    //region Views
    private TabBarView tabBarView;
    private DiscussView discussView;
    private NoticeView noticeView;
    private TeacherInfoView teacherInfoView;
    private TeacherAppraiseView teacherAppraiseView;
    private ToolbarView toolbarView;
    private WhiteboardControlView whiteboardControlView;
    private ActionBarView actionBarView;
    private WhiteboardThumbView whiteboardThumbView;
    private CourseView courseView;
    private TextInputView textInputView;
    private StudentCameraView studentCameraView;
    private TeacherCameraView teacherCameraView;
    private AppControlView appControlView;
    private PreviewView previewView;
    private DeskShareView deskShareView;
    private WhiteboardView whiteboardView;
    private SignInView signInView;
    private BrowserView browserView;
    private SignalView signalView;
    private PortraitLayoutView portraitLayoutView;
    private FailHandleView failHandleView;
    /**
     * Looked up in initLayout; hidden while in picture-in-picture and shown again on exit.
     */
    private View floatLayout;
    private ShareView shareView;
    private TeamView teamView;
    private AdView adView;
    private SeckillView seckillView;
    private CouponView couponView;
    private GoodsView goodsView;
    private ConsultationView consultationView;
    private TitleView titleView;
    private SlideView slideView;
    private FloatActionView floatActionView;
    private GestureView gestureView;
    private LoadingDialog loadingDialog;
    //endregion

    private void initCommonViews() {
        // Creates each orientation-independent overlay view only if its field is null and binds it
        // to the matching presenter field. Calling it again after a rotation therefore reuses the
        // existing views. setPresenter receives whatever the presenter field holds, so
        // initPresenters must run first. None of these views is added to the transaction; the
        // commit only closes the transaction opened here.
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (goodsView == null) {
            goodsView = new GoodsView(this, groupManager);
            goodsView.setPresenter(goodsPresenter);
        }
        if (consultationView == null) {
            consultationView = new ConsultationView(this, groupManager, edu.getLauncher().isShowChat());
            consultationView.setPresenter(consultationPresenter);
        }
        if (couponView == null) {
            couponView = new CouponView(this, groupManager);
            couponView.setPresenter(couponPresenter);
        }
        if (seckillView == null) {
            seckillView = new SeckillView(this, groupManager);
            seckillView.setPresenter(seckillPresenter);
        }
        if (adView == null) {
            adView = new AdView(this, groupManager);
            adView.setPresenter(adPresenter);
        }
        if (teamView == null) {
            teamView = new TeamView(this);
            teamView.setPresenter(teamPresenter);
        }
        if (shareView == null) {
            shareView = new ShareView(this, groupManager);
            shareView.setPresenter(sharePresenter);
        }
        if (floatActionView == null) {
            // FloatActionView wraps buttons and the marquee that already exist in the inflated
            // layout instead of inflating its own. It is created with the Portrait orientation.
            View couponButton = findViewById(R.id.lc_p_btn_coupon);
            View wechatButton = findViewById(R.id.lc_btn_wx);
            View iconView = findViewById(R.id.lc_icon_view);
            TextView goodsButton = (TextView) findViewById(R.id.lc_btn_goods);
            View noticeLayout = findViewById(R.id.lc_move_notice_layout);
            DiscussMarqueeNotice noticeView = (DiscussMarqueeNotice) findViewById(R.id.lc_marquee_notice);
            floatActionView = new FloatActionView(ScreenOrientation.Portrait, iconView, couponButton, wechatButton, noticeLayout, noticeView, goodsButton);
            floatActionView.setPresenter(floatActionPresenter);
        }
        if (failHandleView == null) {
            failHandleView = new FailHandleView(this);
            failHandleView.setPresenter(failHandlePresenter);
        }
        if (portraitLayoutView == null) {
            // Wraps the portrait bottom background view taken from the layout.
            View bottomBgView = findViewById(R.id.lc_p_bottom_bg);
            portraitLayoutView = new PortraitLayoutView(bottomBgView);
            portraitLayoutView.setPresenter(portraitLayoutPresenter);
        }
        if (signalView == null) {
            signalView = new SignalView(this);
            signalView.setPresenter(signalPresenter);
        }
        if (browserView == null) {
            browserView = new BrowserView(this);
            browserView.setPresenter(browserPresenter);
        }
        if (signInView == null) {
            signInView = new SignInView(this, groupManager);
            signInView.setPresenter(signInPresenter);
        }
        if (textInputView == null) {
            textInputView = new TextInputView(this);
            textInputView.setPresenter(textInputPresenter);
        }
        trans.commitAllowingStateLoss();
    }

    /**
     * Destroys each common view and its presenter, nulling a field only when destroyView or
     * destroyPresenter reports it was non-null, so a second call leaves already-cleared fields
     * alone. consultationPresenter is normally null by now, because release runs
     * removePortraitViews(true) first.
     */
    private void removeCommonViews() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (destroyView(goodsView, trans)) {
            goodsView = null;
        }
        if (destroyPresenter(goodsPresenter)) {
            goodsPresenter = null;
        }
        // destroyPresenter accepts null, so this presenter, which has no view here, is cleared
        // without checking the result.
        destroyPresenter(assistPresenter);
        assistPresenter = null;

        if (destroyView(consultationView, trans)) {
            consultationView = null;
        }
        if (destroyPresenter(consultationPresenter)) {
            consultationPresenter = null;
        }
        if (destroyView(couponView, trans)) {
            couponView = null;
        }
        if (destroyPresenter(couponPresenter)) {
            couponPresenter = null;
        }

        if (destroyView(seckillView, trans)) {
            seckillView = null;
        }
        if (destroyPresenter(seckillPresenter)) {
            seckillPresenter = null;
        }

        if (destroyView(adView, trans)) {
            adView = null;
        }

        if (destroyPresenter(adPresenter)) {
            adPresenter = null;
        }

        if (destroyView(teamView, trans)) {
            teamView = null;
        }

        if (destroyPresenter(teamPresenter)) {
            teamPresenter = null;
        }
        if (destroyView(shareView, trans)) {
            shareView = null;
        }

        if (destroyPresenter(sharePresenter)) {
            sharePresenter = null;
        }

        if (destroyView(floatActionView, trans)) {
            floatActionView = null;
        }
        if (destroyPresenter(floatActionPresenter)) {
            floatActionPresenter = null;
        }

        if (destroyView(failHandleView, trans)) {
            failHandleView = null;
        }
        if (destroyPresenter(failHandlePresenter)) {
            failHandlePresenter = null;
        }
        if (destroyView(portraitLayoutView, trans)) {
            portraitLayoutView = null;
        }
        if (destroyPresenter(portraitLayoutPresenter)) {
            portraitLayoutPresenter = null;
        }
        destroyPresenter(answerCardPresenter);
        answerCardPresenter = null;
        if (destroyView(signalView, trans)) {
            signalView = null;
        }
        if (destroyPresenter(signalPresenter)) {
            signalPresenter = null;
        }

        if (destroyView(browserView, trans)) {
            browserView = null;
        }
        if (destroyPresenter(browserPresenter)) {
            browserPresenter = null;
        }
        if (destroyView(signInView, trans)) {
            signInView = null;
        }
        if (destroyPresenter(signInPresenter)) {
            signInPresenter = null;
        }
        if (destroyView(textInputView, trans)) {
            textInputView = null;
        }
        if (destroyPresenter(textInputPresenter)) {
            textInputPresenter = null;
        }
        // Commit errors are printed and swallowed so release can go on with the rest of the
        // teardown.
        try {
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the main content views to the lc_liveclass_apps container and registers each with
     * appControl under its AppType. Whiteboard and desk share go under Other, preview and student
     * camera under Student, and teacher camera, control and course under their own types. Each
     * view is created only when its field is null. The orientation is pushed to appControl after
     * the views are registered.
     */
    private void initAppViews(ScreenOrientation orientation) {
        ViewGroup appViews = (ViewGroup) findViewById(R.id.lc_liveclass_apps);
        if (whiteboardView == null) {
            whiteboardView = new WhiteboardView(this);
            whiteboardView.setPresenter(whiteboardPresenter);
            // Only the whiteboard is added with explicit MATCH_PARENT width and height; the later
            // views use the container's default layout parameters.
            appViews.addView(whiteboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            appControl.addAppView(AppType.Other, whiteboardView);
        }
        if (deskShareView == null) {
            deskShareView = new DeskShareView(this);
            deskShareView.setPresenter(deskSharePresenter);
            appViews.addView(deskShareView);
            appControl.addAppView(AppType.Other, deskShareView);
        }

        if (previewView == null) {
            previewView = new PreviewView(this);
            previewView.setPresenter(previewPresenter);
            appViews.addView(previewView);
            appControl.addAppView(AppType.Student, previewView);
        }
        if (teacherCameraView == null) {
            teacherCameraView = new TeacherCameraView(this);
            teacherCameraView.setAppType(AppType.Teacher);
            teacherCameraView.setPresenter(teacherCameraPresenter);
            appViews.addView(teacherCameraView);
            appControl.addAppView(AppType.Teacher, teacherCameraView);
        }
        if (studentCameraView == null) {
            studentCameraView = new StudentCameraView(this);
            studentCameraView.setAppType(AppType.Student);
            studentCameraView.setPresenter(studentCameraPresenter);
            appViews.addView(studentCameraView);
            appControl.addAppView(AppType.Student, studentCameraView);
        }

        if (appControlView == null) {
            appControlView = new AppControlView(this);
            appControlView.setPresenter(appControlPresenter);
            appViews.addView(appControlView);
            appControl.addAppView(AppType.Control, appControlView);
        }

        if (courseView == null) {
            courseView = new CourseView(this);
            courseView.setPresenter(coursePresenter);
            appViews.addView(courseView);
            appControl.addAppView(AppType.Course, courseView);
        }
        appControl.setScreenOrientation(orientation);
    }

    /**
     * Destroys the app views and their presenters in one transaction.
     */
    private void removeAppViews() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (destroyView(whiteboardView, trans)) {
            whiteboardView = null;
        }
        if (destroyPresenter(whiteboardPresenter)) {
            whiteboardPresenter = null;
        }

        if (destroyView(deskShareView, trans)) {
            deskShareView = null;
        }
        if (destroyPresenter(deskSharePresenter)) {
            deskSharePresenter = null;
        }
        if (destroyView(previewView, trans)) {
            previewView = null;
        }
        if (destroyPresenter(previewPresenter)) {
            previewPresenter = null;
        }
        if (destroyView(appControlView, trans)) {
            appControlView = null;
        }
        if (destroyPresenter(appControlPresenter)) {
            appControlPresenter = null;
        }
        if (destroyView(teacherCameraView, trans)) {
            teacherCameraView = null;
        }
        if (destroyPresenter(teacherCameraPresenter)) {
            teacherCameraPresenter = null;
        }
        if (destroyView(studentCameraView, trans)) {
            studentCameraView = null;
        }
        if (destroyPresenter(studentCameraPresenter)) {
            studentCameraPresenter = null;
        }
        if (destroyView(courseView, trans)) {
            courseView = null;
        }
        if (destroyPresenter(coursePresenter)) {
            coursePresenter = null;
        }
        try {
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the commit, so appControl is unregistered only once every view it tracked has
        // been destroyed.
        appControl.unregister();
    }

    /**
     * Builds the portrait fragment set in one transaction. Tab bar, discuss and notice are reused
     * when their fields are still set and are only rebound to the current presenter; after
     * removePortraitViews they are null and get recreated. Teacher info, teacher appraise, toolbar
     * and whiteboard control are created new on every call. A call must therefore follow
     * removePortraitViews, or a second teacher info and toolbar fragment would be added.
     */
    private void initPortraitViews() {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (tabBarView == null) {
            tabBarView = new TabBarView();
            tabBarView.setPresenter(tabBarPresenter);
            trans.add(R.id.lc_p_fragment_tab_bar, tabBarView);
        } else {
            tabBarView.setPresenter(tabBarPresenter);
        }
        if (discussView == null) {
            discussView = new DiscussView();
            discussView.setPresenter(discussPresenter);
            // Discuss, notice and teacher info share one container and are added hidden, so none
            // of them covers another until one is shown.
            trans.add(R.id.lc_p_fragment_discuss_and_consultation, discussView);
            trans.hide(discussView);
        } else {
            discussView.setPresenter(discussPresenter);
        }
        if (noticeView == null) {
            noticeView = new NoticeView();
            noticeView.setPresenter(noticePresenter);
            trans.add(R.id.lc_p_fragment_discuss_and_consultation, noticeView);
            trans.hide(noticeView);
        } else {
            noticeView.setPresenter(noticePresenter);
        }
        teacherInfoView = new TeacherInfoView();
        teacherInfoView.setPresenter(teacherInfoPresenter);
        trans.add(R.id.lc_p_fragment_discuss_and_consultation, teacherInfoView);
        trans.hide(teacherInfoView);

        // Teacher appraise and whiteboard control are built from the activity and groupManager and
        // are not added to the transaction.
        teacherAppraiseView = new TeacherAppraiseView(this, groupManager);
        teacherAppraiseView.setPresenter(teacherAppraisePresenter);

        toolbarView = new ToolbarView();
        toolbarView.setPresenter(toolbarPresenter);
        trans.add(R.id.lc_p_fragment_toolbar, toolbarView);

        whiteboardControlView = new WhiteboardControlView(this, groupManager);
        whiteboardControlView.setPresenter(whiteboardControlPresenter);
        trans.commitAllowingStateLoss();
    }

    /**
     * Always removes the portrait views; presenters are destroyed only when destroyPresenter is
     * true. An orientation swap passes false, so the same presenters get rebound to the next set
     * of views; release passes true. With true this also destroys consultationPresenter, whose
     * view belongs to the common set, so removeCommonViews later finds that field null and skips
     * it.
     */
    private void removePortraitViews(boolean destroyPresenter) {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (destroyView(tabBarView, trans)) {
            tabBarView = null;
        }
        if (destroyPresenter) {
            if (destroyPresenter(tabBarPresenter)) {
                tabBarPresenter = null;
            }
        }
        if (destroyView(discussView, trans)) {
            discussView = null;
        }
        if (destroyPresenter) {
            if (destroyPresenter(discussPresenter)) {
                discussPresenter = null;
            }
        }
        if (destroyView(noticeView, trans)) {
            noticeView = null;
        }
        if (destroyPresenter) {
            if (destroyPresenter(noticePresenter)) {
                noticePresenter = null;
            }

            if (destroyPresenter(consultationPresenter)) {
                consultationPresenter = null;
            }
        }

        if (destroyView(teacherInfoView, trans)) {
            teacherInfoView = null;
        }

        if (destroyPresenter) {
            if (destroyPresenter(teacherInfoPresenter)) {
                teacherInfoPresenter = null;
            }
        }

        if (destroyView(teacherAppraiseView, trans)) {
            teacherAppraiseView = null;
        }
        if (destroyPresenter) {
            if (destroyPresenter(teacherAppraisePresenter)) {
                teacherAppraisePresenter = null;
            }
        }

        if (destroyView(toolbarView, trans)) {
            toolbarView = null;
        }
        if (destroyPresenter) {
            if (destroyPresenter(toolbarPresenter)) {
                toolbarPresenter = null;
            }
        }
        if (destroyView(whiteboardControlView, trans)) {
            whiteboardControlView = null;
        }
        if (destroyPresenter) {
            if (destroyPresenter(whiteboardControlPresenter)) {
                whiteboardControlPresenter = null;
            }
        }
        try {
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates whichever landscape fragments are missing and commits only if at least one was
     * created, so a repeated call with no removal in between commits nothing. The action bar and
     * title are hidden in the same transaction that adds them, so they start invisible. The
     * thumbnail and title share the lc_liveclass_landscape_top container. GestureView is not added
     * to the transaction, but creating it still marks the transaction for commit.
     */
    private void initLandscapeViews() {
        boolean needCommit = false;
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (actionBarView == null) {
            needCommit = true;
            actionBarView = new ActionBarView();
            actionBarView.setPresenter(actionBarPresenter);
            trans.hide(actionBarView);
            trans.add(R.id.lc_liveclass_landscape_action_bar, actionBarView);
        }
        if (whiteboardThumbView == null) {
            needCommit = true;
            whiteboardThumbView = new WhiteboardThumbView();
            whiteboardThumbView.setPresenter(whiteboardThumbPresenter);
            trans.add(R.id.lc_liveclass_landscape_top, whiteboardThumbView);
        }
        if (titleView == null) {
            needCommit = true;
            titleView = new TitleView();
            titleView.setGroupManager(groupManager);
            titleView.setPresenter(titlePresenter);
            trans.hide(titleView);
            trans.add(R.id.lc_liveclass_landscape_top, titleView);
        }
        if (slideView == null) {
            needCommit = true;
            slideView = new SlideView();
            slideView.setPresenter(slidePresenter);
            trans.add(R.id.lc_l_side_fragment, slideView);
        }
        if (gestureView == null) {
            needCommit = true;
            gestureView = new GestureView(this);
            gestureView.setPresenter(gesturePresenter);
        }
        if (needCommit) {
            trans.commitAllowingStateLoss();
        }
    }

    /**
     * Landscape counterpart of removePortraitViews: views always go, presenters only when
     * destoryPresenter is true. Because gesturePresenter is destroyed only with true, touches keep
     * reaching it in portrait after a swap.
     */
    private void removeLandscapeViews(boolean destoryPresenter) {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (destroyView(actionBarView, trans)) {
            actionBarView = null;
        }
        if (destoryPresenter) {
            if (destroyPresenter(actionBarPresenter)) {
                actionBarPresenter = null;
            }
        }
        if (destroyView(whiteboardThumbView, trans)) {
            whiteboardThumbView = null;
        }
        if (destoryPresenter) {
            if (destroyPresenter(whiteboardThumbPresenter)) {
                whiteboardThumbPresenter = null;
            }
        }
        if (destroyView(titleView, trans)) {
            titleView = null;
        }
        if (destoryPresenter) {
            if (destroyPresenter(titlePresenter)) {
                titlePresenter = null;
            }
        }
        if (destroyView(slideView, trans)) {
            slideView = null;
        }
        if (destoryPresenter) {
            if (destroyPresenter(slidePresenter)) {
                slidePresenter = null;
            }
        }
        if (destroyView(gestureView, trans)) {
            gestureView = null;
        }
        if (destoryPresenter) {
            if (destroyPresenter(gesturePresenter)) {
                gesturePresenter = null;
            }
        }

        try {
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //活动信息
    private LiveEventModel liveEventModel;

    /**
     * Builds the single analytics model that reportLiveEvent fills in for each event. Numeric ids
     * become text by concatenation with an empty string, so a room id of 42 is stored as "42". The
     * exam name is concatenated the same way, so a null name becomes the text "null", while course
     * and lesson names are assigned unchanged. If the launcher is null, only isFullScreen is set.
     */
    private void initLiveEventModel() {
        EduLauncher launcher = edu.getLauncher();

        liveEventModel = new LiveEventModel();
        // 这里可能为null
        if (launcher != null) {
            liveEventModel.classID = "" + launcher.getRoomId();
            liveEventModel.className = launcher.getCourseName();
            liveEventModel.CourselessonID = "" + launcher.getLessonId();
            liveEventModel.CourselessonName = launcher.getLessonName();
            liveEventModel.examinationID = "" + launcher.getExamId();
            liveEventModel.examinationName = "" + launcher.getExamName();
        }
        // Takes the orientation in force when init ends; updateScreenOrientation keeps it current
        // after that.
        liveEventModel.isFullScreen = screenOrientation == ScreenOrientation.Landscape;
    }

    /**
     * Tears down before handing over to the framework's finish, so teardown happens at once rather
     * than waiting for onDestroy. The released flag turns the later onDestroy call into a no-op.
     */
    @Override
    public void finish() {
        release();
        super.finish();
    }

    /**
     * Sizes the portrait video placeholder and the portrait toolbar container to
     * ViewLayout.videoHeight, and caches floatLayout for the picture-in-picture handler.
     */
    private void initLayout() {
        CLog.debug(TAG, "initLayout");
        LayoutHelper.setHeight(findViewById(R.id.lc_p_main_video_ph), ViewLayout.videoHeight);
        LayoutHelper.setHeight(findViewById(R.id.lc_p_fragment_toolbar), ViewLayout.videoHeight);
        floatLayout = findViewById(R.id.float_layout);
    }

    /**
     * Creates every presenter from Edu's services and components before any view exists, so the
     * view-building methods can bind them. Components are fetched by ComponentType and cast to
     * their concrete class; a mismatch would throw ClassCastException here. The mic and camera
     * components receive the shared groupManager. Views are attached later: portrait or landscape
     * sets through updateScreenOrientation, and common and app views through initCommonViews and
     * initAppViews.
     */
    private void initPresenters() {
        CLog.info(TAG, "initPresenters begin");
        FragmentTransaction trans = getFragmentManager().beginTransaction();

        MediaService mediaService = edu.getMediaService();
        CourseService courseService = edu.getCourseService();
        SuiteService suiteService = edu.getSuiteService();
        InteractiveService interactiveService = edu.getInteractiveService();
        WhiteboardService whiteboardService = edu.getWhiteboardService();
        ClassRoomService classRoomService = edu.getClassRoomService();
        EduLauncher launcher = edu.getLauncher();

        MessageService messageService = edu.getMessageService();
        MicComponent micComponent = (MicComponent) edu.getComponent(ComponentType.Mic);
        RoomChatComponent roomChatComponent = (RoomChatComponent) edu.getComponent(ComponentType.RoomChat);
        AssistantComponent assistantComponent = (AssistantComponent) edu.getComponent(ComponentType.Assistant);
        ConversationComponent conversationComponent = (ConversationComponent) edu.getComponent(ComponentType.Conversation);
        NoticeComponent noticeComponent = (NoticeComponent) edu.getComponent(ComponentType.Notice);
        CameraComponent cameraComponent = (CameraComponent) edu.getComponent(ComponentType.Camera);
        AnswerCardComponent answerCardComponent = (AnswerCardComponent) edu.getComponent(ComponentType.AnswerCard);
        ViewStateComponent viewStateComponent = (ViewStateComponent) edu.getComponent(ComponentType.ViewState);
        WhiteboardComponent whiteboardComponent = (WhiteboardComponent) edu.getComponent(ComponentType.Whiteboard);
        SignalComponent signalComponent = (SignalComponent) edu.getComponent(ComponentType.Signal);
        GoodsComponent goodsComponent = (GoodsComponent) edu.getComponent(ComponentType.Goods);
        QualityComponent qualityComponent = (QualityComponent) edu.getComponent(ComponentType.Quality);
        AdComponent adComponent = (AdComponent) edu.getComponent(ComponentType.Ad);
        ShareComponent shareComponent = (ShareComponent) edu.getComponent(ComponentType.Share);
        RankComponent rankComponent = (RankComponent) edu.getComponent(ComponentType.Rank);
        CoursewareComponent coursewareComponent = (CoursewareComponent) edu.getComponent(ComponentType.Courseware);

        TeacherInfoComponent teacherInfoComponent = (TeacherInfoComponent) edu.getComponent(ComponentType.TeacherInfo);
        /**通过配置信息来控制老师信息显示*/
        teacherInfoComponent.setVisible(edu.getLauncher().isShowTopBar());

        micComponent.setGroupManager(groupManager);

        cameraComponent.setGroupManager(groupManager);

        tabBarPresenter = new TabBarPresenter(courseService, viewStateComponent, roomChatComponent, teacherInfoComponent, noticeComponent);

        discussPresenter = new DiscussPresenter(launcher, roomChatComponent, viewStateComponent,
                suiteService, interactiveService,
                goodsComponent,
                assistantComponent,
                micComponent, cameraComponent);

        consultationPresenter = new ConsultationPresenter(this, launcher, assistantComponent, conversationComponent, viewStateComponent);

        teacherInfoPresenter = new TeacherInfoPresenter(launcher, teacherInfoComponent, viewStateComponent);
        teacherAppraisePresenter = new TeacherAppraisePresenter();

        toolbarPresenter = new ToolbarPresenter(signalComponent, courseService);

        noticePresenter = new NoticePresenter(noticeComponent, viewStateComponent);

        whiteboardControlPresenter = new WhiteboardControlPresenter();

        textInputPresenter = new TextInputPresenter(messageService);

        actionBarPresenter = new ActionBarPresenter(micComponent, cameraComponent);

        whiteboardThumbPresenter = new WhiteboardThumbPresenter(suiteService, whiteboardService);

        titlePresenter = new TitlePresenter(courseService, noticeComponent, signalComponent, assistantComponent, coursewareComponent, launcher);

        gesturePresenter = new GesturePresenter(this);

        goodsPresenter = new GoodsPresenter(interactiveService, courseService, launcher);

        assistPresenter = new AssistPresenter(suiteService, launcher, this, groupManager);

        couponPresenter = new CouponPresenter(suiteService, launcher, courseService);

        seckillPresenter = new SeckillPresenter(interactiveService, launcher);

        adPresenter = new AdPresenter(adComponent, launcher.getAppToken());

        teamPresenter = new TeamPresenter(interactiveService);

        sharePresenter = new SharePresenter(shareComponent);

        floatActionPresenter = new FloatActionPresenter(suiteService, noticeComponent, goodsComponent);

        slidePresenter = new SlidePresenter(edu.getLauncher(), roomChatComponent, suiteService, assistantComponent);

        failHandlePresenter = new FailHandlePresenter(interactiveService, suiteService, whiteboardService, classRoomService);

        portraitLayoutPresenter = new PortraitLayoutPresenter();

        // The answer card presenter works on the portrait bottom container directly instead of
        // going through a view object.
        ViewGroup bottomView = (ViewGroup) findViewById(R.id.lc_p_liveclass_bottom_view);
        answerCardPresenter = new AnswerCardPresenter(answerCardComponent, rankComponent, bottomView, launcher.getAppUsername());

        signalPresenter = new SignalPresenter();

        browserPresenter = new BrowserPresenter();

        signInPresenter = new SignInPresenter(interactiveService, launcher.getAppUsername());

        whiteboardPresenter = new WhiteboardPresenter(suiteService, whiteboardService, courseService);

        deskSharePresenter = new DeskSharePresenter(suiteService);

        previewPresenter = new PreviewPresenter(courseService, cameraComponent, micComponent, mediaService, suiteService);

        appControlPresenter = new AppControlPresenter(appControl);

        teacherCameraPresenter = new TeacherCameraPresenter(mediaService, courseService, suiteService);
        studentCameraPresenter = new StudentCameraPresenter(mediaService, courseService, suiteService);

        coursePresenter = new CoursePresenter(courseService, suiteService);

        trans.commit();
        CLog.info(TAG, "initPresenters end");
    }

    /**
     * Called once from onCreate. If edu.init rejects the intent, the activity finishes and clears
     * CacheActivity at once, and initialized stays false so the later lifecycle callbacks do
     * nothing. Otherwise it registers for EventBus, sets up the layout, builds the presenters,
     * settles the starting orientation, registers for pay results, and either enters the room
     * after a delay or logs in at once.
     */
    private void init() {
        stopped = false;
        slideHidden = false;
        // Start time, used below to choose how long to wait before entering the room.
        long start = System.currentTimeMillis();
        initialized = edu.init(this, getIntent());
        if (!initialized) {
            finish();
            CacheActivity.clear();
            return;
        }
        CLog.info(TAG, "onCreate");
        EventBus.getDefault().register(this);

        initLayout();
        initPresenters();

        ScreenOrientation orientation = OrientationSetting.getOrientation(this);
        // isOrientationMismatch returns true when the stored orientation already equals the
        // requested activity orientation. No rotation is requested then, so the layout is built
        // here directly. Otherwise setScreenOrientation requests the rotation, and the views are
        // built from onConfigurationChanged.
        if (isOrientationMismatch(orientation, getRequestedOrientation())) {
            // requested orientation is already applied: update the layout directly
            if (orientation == ScreenOrientation.Landscape) {
                isLandscape = true;
            } else {
                isLandscape = false;
            }
            // isLandscape is passed as byConfigChange. In landscape the common and app views are
            // created now; in portrait they are left to onEnterLiveRoom.
            updateScreenOrientation(orientation, isLandscape);
        } else {
            setScreenOrientation(orientation);
        }

        PayResultBroadcastHandler.register(this);
        // Portrait start: the course view is added at once and the rest of the room waits for a
        // delayed MSG_START. Landscape start, which includes the setScreenOrientation path where
        // isLandscape keeps its default, logs in right away.
        if (!isLandscape) {
            if (courseView == null) {
                ViewGroup appViews = (ViewGroup) findViewById(R.id.lc_liveclass_apps);
                courseView = new CourseView(this);
                courseView.setPresenter(coursePresenter);
                appViews.addView(courseView);
                appControl.addAppView(AppType.Course, courseView);
                appControl.setScreenOrientation(screenOrientation);
            }

            // The delay is longer when init was slow: 1200 ms spent so far gives a 1100 ms delay,
            // 400 ms gives 600 ms. Any earlier MSG_START is removed first so only one is pending.
            if (System.currentTimeMillis() - start > 1000) {
                eventHandler.removeMessages(100);
                eventHandler.sendEmptyMessageDelayed(100, 1100);
            } else {
                eventHandler.removeMessages(100);
                eventHandler.sendEmptyMessageDelayed(100, 600);
            }
        } else {
            edu.login();
        }
        // Built last so it records the orientation settled above.
        initLiveEventModel();
    }

    /**
     * These four getters read straight from the launcher without a null check, so they need Edu to
     * be initialized.
     */
    public final long getLessonId() {
        EduLauncher launcher = edu.getLauncher();
        return launcher.getLessonId();
    }

    public final long getRoomId() {
        EduLauncher launcher = edu.getLauncher();
        return launcher.getRoomId();
    }

    public final long getSid() {
        EduLauncher launcher = edu.getLauncher();
        return launcher.getSid();
    }

    public final long getSubSid() {
        EduLauncher launcher = edu.getLauncher();
        return launcher.getSubSid();
    }

    public final void updateEduToken(boolean immediately, String token) {
        edu.updateEduToken(immediately, token);
    }

    /**
     * Returns -1 when no live plugin is registered. Otherwise it returns the plugin's live-status
     * code, which is only logged here.
     */
    public final int openCourseCenter() {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            return -1;
        }
        int result = livePlugin.getLiveStatus(this);
        CLog.info(TAG, "onOpenCourseCenter result: " + result);
        return result;
    }

    private boolean isPipSupported() {
        return RomUtils.supportsPictureInPicture();
    }

    /**
     * Opens the URL through the plugin inside the live context. With no plugin it shows a toast
     * and returns -1; otherwise it returns the plugin's result.
     */
    public final int goAlipay(String url) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }
        int result = livePlugin.openUrlInLive(this, url);
        CLog.info(TAG, "goAlipay result: " + result);
        return result;
    }

    /**
     * Packs the payment fields, plus a fixed source tag, into WxPayInfo for the plugin. With no
     * plugin it shows a toast and returns -1.
     */
    public final int goWechatPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String pkgValue, String sign) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }
        WxPayInfo payInfo = new WxPayInfo(appId, partnerId, prepayId, nonceStr, timeStamp, pkgValue, sign, "from_live_class_sdk");
        int result = livePlugin.payWithWechat(this, payInfo);
        CLog.info(TAG, "goWechatPay result: " + result);
        return result;
    }

    /**
     * Dispatches the delayed messages to the bound activity. The raw codes 100 and 200 used in
     * init and release are MSG_START and MSG_FINISH.
     */
    private static class MyEventHandler extends WeakEventHandler<EduActivity> {
        public static final int MSG_START = 100;
        public static final int MSG_FINISH = 200;

        @Override
        public void handleEvent(EduActivity eduActivity, int msg) {
            switch (msg) {
                case MSG_START:
                    eduActivity.onEnterLiveRoom();
                    break;
                case MSG_FINISH:
                    eduActivity.finish();
                    break;
            }
        }
    }

    /**
     * Full teardown, run once. Pending messages are removed and the handler nulled before anything
     * is destroyed, so a queued MSG_START cannot be dispatched during teardown. Portrait views and
     * presenters go first, then landscape, common and app ones. edu.uninit runs only after every
     * presenter built from Edu's services has been destroyed. The shared fields are nulled last,
     * after the code that uses them has run.
     */
    private void release() {
        CLog.info(TAG, "try release");
        if (released) {
            return;
        }
        released = true;
        // Shows again a slide that was hidden for picture-in-picture before the room is torn down.
        if (slideHidden) {
            EventBus.getDefault().post(new SetSlideVisibilityEvent(true, true));
            slideHidden = false;
        }
        // The float service is stopped here only when overlay permission is missing. With
        // permission, a service started by openAppPage keeps running after this activity finishes.
        if (!PermissionUtils.canDrawOverlays(this) && floatServiceRunning) {
            stopFloatService();
        }
        CLog.info(TAG, "do release");
        eventHandler.removeMessages(100);
        eventHandler.removeMessages(200);
        eventHandler = null;
        EventBus.getDefault().unregister(this);
        PayResultBroadcastHandler.unregister(this);

        if (whiteboardThumbView != null) {
            whiteboardThumbView.stop();
        }
        groupManager.release();
        OrientationSetting.reset();

        removePortraitViews(true);
        removeLandscapeViews(true);
        removeCommonViews();
        removeAppViews();

        edu.uninit();

        groupManager = null;
        appControl = null;
        screenOrientation = null;
    }

    /**
     * Reached through the delayed MSG_START after a portrait start. Builds the common and app
     * views that updateScreenOrientation skipped because byConfigChange was false, announces the
     * current orientation, then logs in. Returns at once after release, when groupManager and
     * appControl are already null.
     */
    public void onEnterLiveRoom() {
        if (released) return;

        initCommonViews();
        initAppViews(screenOrientation);
        EventBus.getDefault().post(new OnScreenOrientationChangedEvent(screenOrientation));

        edu.login();
    }

    /**
     * A new launch intent does not update this room: the current one is closed quietly and the
     * intent is started as a new activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
        finishQuietly();
        startActivity(intent);
    }

    /**
     * Back does not leave directly; it asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        CLog.info(TAG, "onBackPressed");
        showQuitDialog();
    }

    /**
     * Entry point for orientation changes. ViewLayout is refreshed before the views are rebuilt,
     * so they use the new sizes. Picture-in-picture counts as landscape even when the
     * configuration reports portrait. Any exception is logged and swallowed, so a failed rebuild
     * does not crash the activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (released) return;
            CLog.debug(TAG, "onConfigurationChanged " + newConfig.orientation);
            ViewLayout.refresh(this);
            ScreenOrientation orientation = ScreenOrientation.Portrait;
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                    || (isPipSupported() && isInPictureInPictureMode())) {
                orientation = ScreenOrientation.Landscape;
            }
            updateScreenOrientation(orientation, true);
        } catch (Exception e) {
            CLog.error(TAG, "onConfigurationChanged with exception: " + e.getMessage());
        }
    }

    /**
     * If Edu is already initialized, CacheActivity.finishAll runs before this instance sets itself
     * up. The activity keeps the screen on, does not resize for the soft keyboard, and stops a
     * float service that an earlier exit may have left running, before init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (edu.mInited) {
            CacheActivity.finishAll();
        }
        App.init(this);
        if (savedInstanceState != null) {
            // Saved fragment state is dropped before super.onCreate so the framework does not
            // restore old fragments next to the ones this activity builds in code.
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.lc_activity_liveclass);

        // stop a floating window service that may still be running
        stopFloatService();
        init();

        // Added even when init failed and has already called finish.
        CacheActivity.add(this);
    }

    /**
     * Reports the foreground state to metrics; skipped when init failed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!initialized) return;
        MetricsEvent.create().setName("Environment").put(EnvironmentEvent.Status.appState.key(), "foreground").send();
    }

    /**
     * stopped is cleared before the initialized check, so it follows visibility even when init
     * failed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stopped = false;
        if (!initialized) return;
        CLog.info(TAG, "onResume");
        EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.RESUME));
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.onLiveEnter(this);
        }

        // Completes an app-page open that waited on the overlay-permission screen. If permission
        // is now granted, the page opens and this activity finishes; if not, the float service
        // started from the dialog is stopped. The pending flag is cleared either way, so this runs
        // once per confirmation.
        if (pendingFloatWindow && pendingAppUrl.startsWith("app://")) {
            if (PermissionUtils.canDrawOverlays(this)) {
                openAppPage(pendingAppUrl, true);
            } else {
                stopFloatService();
            }
            CLog.info(TAG, "onResume : " + pendingAppUrl);
            pendingFloatWindow = false;
        }
    }

    /**
     * Posts PAUSE to other modules unless release has already run, for example after finish().
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!initialized) return;
        CLog.info(TAG, "onPause");
        if (!released) {
            EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.PAUSE));
        }
    }

    /**
     * Marks the activity stopped for onPictureInPictureModeChanged, reports background to metrics,
     * and posts STOP unless release has already run.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!initialized) return;
        stopped = true;
        MetricsEvent.create().setName("Environment").put(EnvironmentEvent.Status.appState.key(), "background").send();
        CLog.info(TAG, "onStop");
        if (!released) {
            EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.STOP));
        }
    }

    /**
     * release has normally already run from finish(); this call covers destruction without finish,
     * and the released flag makes a second call return at once. The plugin is told about the exit
     * after teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!initialized) return;
        CLog.info(TAG, "onDestroy");
        release();
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.onLiveExit(this);
        }
    }

    /**
     * Results are passed only to the consultation view, and only while it is showing; any other
     * result is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (consultationView != null && consultationView.isShowing()) {
            consultationView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Leaving picture-in-picture while stopped closes the class quietly. Otherwise the state is
     * recorded in OrientationSetting, and floatLayout is hidden on entry and shown on exit. On
     * entry the slide is hidden when OrientationSetting says so, and slideHidden remembers this so
     * exit or release can show it again.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (stopped && !isInPictureInPictureMode) {
            finishQuietly();
            return;
        }
        OrientationSetting.inPictureInPicture = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // hide slide marquee notice in pip mode
            floatLayout.setVisibility(View.GONE);
            // Assignment inside the condition: the result of shouldHideSlide is stored in
            // slideHidden and also decides whether the hide event is posted.
            if (slideHidden = OrientationSetting.shouldHideSlide(this)) {
                EventBus.getDefault().post(new SetSlideVisibilityEvent(false, true));
            }
        } else {
            if (slideHidden) {
                EventBus.getDefault().post(new SetSlideVisibilityEvent(true, true));
                slideHidden = false;
            }
            floatLayout.setVisibility(View.VISIBLE);
        }
    }

    // 边峰滑动
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture presenter's result decides whether the touch is consumed. Before
        // initPresenters or after the presenter is destroyed, false is returned.
        if (gesturePresenter != null) {
            return gesturePresenter.handleTouchEvent(event);
        }
        return false;
    }

    /**
     * A requested orientation change goes through setScreenOrientation, then is reported as a
     * click with the full-screen or portrait button label.
     */
    public void onEventMainThread(ChangeScreenOrientationEvent event) {
        setScreenOrientation(event.getOrientation());
        reportLiveEvent("LiveRoomClick", getString(R.string.event_belong_seat_live), event.getOrientation() == ScreenOrientation.Landscape ? getString(R.string.event_button_live_full) : getString(R.string.event_button_live_protrait), null);
    }

    /**
     * Requests the matching activity orientation and stores the choice in OrientationSetting; the
     * view swap happens later, in onConfigurationChanged. Any value other than Landscape,
     * including None, requests portrait and clears landscapeLocked. Always returns true.
     */
    private boolean setScreenOrientation(ScreenOrientation orientation) {
        CLog.info(TAG, "setScreenOrientation " + orientation);
        int curActivityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (orientation != ScreenOrientation.Landscape) {
            curActivityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            OrientationSetting.landscapeLocked = false;
        }
        this.setRequestedOrientation(curActivityInfoOrientation);
        OrientationSetting.setOrientation(this, orientation);
        return true;
    }

    /**
     * Returns true when the stored orientation and the requested activity orientation agree:
     * Portrait with SCREEN_ORIENTATION_PORTRAIT, or Landscape with SCREEN_ORIENTATION_LANDSCAPE.
     * Any other pair, including None or an unspecified request, returns false.
     */
    private boolean isOrientationMismatch(ScreenOrientation orientation, int requestedOrientation) {
        if (orientation == ScreenOrientation.Portrait &&
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return true;
        } else if (orientation == ScreenOrientation.Landscape &&
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }

    /**
     * Swaps the orientation-specific view sets. Repeating the current orientation only re-applies
     * it to appControl while in picture-in-picture, and otherwise does nothing. On a real change,
     * the other orientation's views are removed with their presenters kept, the new set is built,
     * and the screen size is recorded and reported. byConfigChange also builds the common and app
     * views (null-guarded, so repeat calls reuse them) and posts OnScreenOrientationChangedEvent.
     */
    private void updateScreenOrientation(ScreenOrientation orientation, boolean byConfigChange) {
        CLog.info(TAG, "updateScreenOrientation " + orientation);
        if (screenOrientation == orientation) {
            if (isPipSupported() && isInPictureInPictureMode()) {
                appControl.setScreenOrientation(orientation);
            }
            return;
        }
        screenOrientation = orientation;
        Orientation.set(orientation);
        // Stays empty when the orientation is neither Portrait nor Landscape, and that empty value
        // is what gets reported.
        String linOrPort = "";
        if (orientation == ScreenOrientation.Portrait) {
            removeLandscapeViews(false);
            initPortraitViews();
            DevSettingInfo.getInstance().setScreenWidth(ViewLayout.portraitWidth);
            DevSettingInfo.getInstance().setScreenHeigh(ViewLayout.portraitHeight);
            linOrPort = "portrait";
        }
        if (orientation == ScreenOrientation.Landscape) {
            removePortraitViews(false);
            initLandscapeViews();
            DevSettingInfo.getInstance().setScreenWidth(ViewLayout.landscapeWidth);
            DevSettingInfo.getInstance().setScreenHeigh(ViewLayout.landscapeHeight);
            linOrPort = "landscape";
        }
        MetricsEvent.create().setName("Environment").put(EnvironmentEvent.Status.ui.orientation.key(), linOrPort).send();
        if (byConfigChange) {
            initCommonViews();
            initAppViews(orientation);
            EventBus.getDefault().post(new OnScreenOrientationChangedEvent(orientation));
        }
        // Null during init's first call, because the model is built at the end of init.
        if (liveEventModel != null) {
            liveEventModel.isFullScreen = screenOrientation == ScreenOrientation.Landscape;
        }
    }

    /**
     * A Fragment is removed through the caller's transaction and then destroyed; any other view is
     * only destroyed. Returns true for a non-null view so the caller knows to clear its field, and
     * false for null.
     */
    private boolean destroyView(IView view, FragmentTransaction trans) {
        if (view != null) {
            if (view instanceof Fragment) {
                trans.remove((Fragment) view);
                view.destroy();
            } else {
                view.destroy();
            }
            return true;
        }
        return false;
    }

    /**
     * Same contract as destroyView, for presenters: destroy and return true when non-null, return
     * false for null.
     */
    private boolean destroyPresenter(IPresenter presenter) {
        if (presenter != null) {
            presenter.destroy();
            return true;
        }
        return false;
    }

    /**
     * An exit requested by another module closes the class without asking.
     */
    public void onEventMainThread(QuitClassEvent event) {
        CLog.info(TAG, "QuitClassEvent");
        quitClass(true);
    }

    /**
     * Closes this room, then asks Edu to start a new one for the ids in the event. The closing
     * path runs release, including edu.uninit, before restart is called.
     */
    public void onEventMainThread(ReenterClassEvent event) {
        CLog.info(TAG, "ReenterClassEvent");
        finishQuietly();
        edu.restart(this, event.getSid(), event.getSubSid(), event.getLessonId());
    }

    /**
     * Shows the same confirmation dialog as the back button.
     */
    public void onEventMainThread(ConfirmQuitClassEvent event) {
        showQuitDialog();
    }

    public void onEventMainThread(OpenActionEvent event) {
        pendingAppUrl = event.url;
        actionType = event.type;
        if (pendingAppUrl.startsWith("app://")) {
            if (isPipSupported()) {
                // show app activity in pip mode
                if (screenOrientation == ScreenOrientation.Landscape) {
                    // Posting the event, rather than calling setScreenOrientation, also reports
                    // the switch as a click.
                    EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Portrait));
                }

                PictureInPictureParams params = new PictureInPictureParams.Builder()
                        .setAspectRatio(new Rational(16, 9))
                        .build();
                groupManager.hideAll();
                if (teamPresenter != null) {
                    teamPresenter.dismiss();
                }
                if (signalPresenter != null) {
                    signalPresenter.dismiss();
                }
                EventBus.getDefault().post(new OnCloseMarqueeNoticeEvent());
                enterPictureInPictureMode(params);

                openAppPage(pendingAppUrl, false);
            } else {
                if (PermissionUtils.canDrawOverlays(this)) {
                    openAppPage(pendingAppUrl, true);
                } else {
                    showFloatWindowPermissionDialog();
                }
            }
        } else if (pendingAppUrl.startsWith("hqclasssdk://open_course_shop")) {
            EventBus.getDefault().post(new ShowGoodsDetailEvent());
        }
    }

    private int openAppPage(String url, boolean needFinish) {
        if (needFinish && url.startsWith("app://")) {
            startFloatService();
            finishQuietly();
        }
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            return -1;
        }

        long courseLessonId = getLessonId();
        String courseLessonName = edu.getLauncher().getLessonName();
        long classId = edu.getLauncher().getRoomId();
        String className = edu.getLauncher().getCourseName();

        // actionType 1 and 2 pick the first two seat labels; any other value, such as 0, picks the
        // third.
        String belongSeat = actionType == 1 ? "购物袋" : actionType == 2 ? "秒杀闪购" : "走马灯";
        url += "&referCourselessonID=" + courseLessonId
                + "&referCourselessonName=" + courseLessonName
                + "&referclassID=" + classId
                + "&referclassName=" + className
                + "&belongSeat=" + belongSeat
                + "&belongPage=" + "直播间"
                + "&seatNum=" + "1";

        int result = livePlugin.openUrl((Context) this, url);
        CLog.info(TAG, "onOpenAppActivity action: " + url);
        return result;
    }

    /**
     * Closes the room quietly, then calls openCourseCenter; its status result is discarded here.
     */
    public void onEventMainThread(OpenCourseCenterEvent event) {
        CLog.info(TAG, "OpenCourseCenterEvent");
        finishQuietly();
        openCourseCenter();
    }

    /**
     * Other modules report analytics through this event; its fields map one to one onto the
     * parameters of reportLiveEvent.
     */
    public void onEventMainThread(LiveReportEvent event) {
        reportLiveEvent(event.eventName, event.belongSeat, event.buttonName, event.cardType);
    }

    /**
     * Opens the event's URL through the plugin inside the live context; with no plugin registered,
     * a toast is shown instead.
     */
    public void onEventMainThread(OpenAssistMiniprogramEvent event) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return;
        }
        livePlugin.openUrlInLive(this, event.url);
    }

    /**
     * Sets the WeChat app id from the launcher on the passed shareInfo. If the caller gave no
     * thumbnail, it adds a default: the bundled lc_class_share raw resource for mini-program
     * shares, the launcher app's icon otherwise. With no plugin it shows a toast and returns -1;
     * otherwise it returns the plugin's result.
     */
    public final int goWechatShare(WxShareInfo shareInfo) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }
        shareInfo.setAppId(edu.getLauncher().getWechatAppId());
        if (shareInfo.getThumbData() == null) {
            if (shareInfo.getMedia().getType() == WxShareMedia.Type.MiniProgram) {
                shareInfo.setThumbData(FileUtils.readRaw(this, R.raw.lc_class_share));
            } else {
                shareInfo.setThumbData(PackageUtils.getAppIcon(this, edu.getLauncher().getAppId()));
            }
        }
        int result = livePlugin.shareToWechat(this, shareInfo);
        CLog.info(TAG, "goWechatShare result: " + result);
        return result;
    }

    /**
     * Writes the event fields into the single shared liveEventModel, replacing the previous
     * event's values, and passes it to the plugin together with the room and full-screen fields
     * set elsewhere. The last parameter is stored as cardType.
     */
    private void reportLiveEvent(String eventType, String belongSeat, String buttonName, String position) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return;
        }
        liveEventModel.eventName = eventType;
        liveEventModel.belongSeat = belongSeat;
        liveEventModel.buttonName = buttonName;
        liveEventModel.cardType = position;
        livePlugin.onLiveEvent(this, liveEventModel);
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {
    }

    /**
     * The activity also receives the RESUME, PAUSE and STOP events it posts itself; only FINISH
     * has an effect, which is to close the activity.
     */
    public void onEventMainThread(OnEduActivityEvent event) {
        if (event.getActivityEvent() == ActivityEvent.FINISH) {
            finish();
        }
    }

    /**
     * Closes the class through the same path as a confirmed quit, including the exit analytics
     * report.
     */
    private void finishQuietly() {
        quitClass(false);
    }

    public void onEventMainThread(WxShareEvent event) {
        goWechatShare(event.getShareInfo());
    }

    /**
     * Cancelable confirmation dialog. Only the positive button quits; the negative button has no
     * listener.
     */
    private void showQuitDialog() {
        new CommonDialogView.Builder(new Dialog(this, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("您是否要退出课堂？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        CLog.info(TAG, "did confirm quit class");
                        quitClass(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setCancelable(true).show();
    }

    /**
     * Not cancelable, so the user has to pick a button. Confirming marks the open as pending,
     * opens the system overlay settings and starts the float service at once; onResume later
     * either opens the page or stops that service.
     */
    private void showFloatWindowPermissionDialog() {
        new CommonDialogView.Builder(new Dialog(this, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("是否前往开启悬浮窗权限？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        pendingFloatWindow = true;
                        FloatWindowParamManager.openPermissionSettings(getApplicationContext());
                        startFloatService();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setCancelable(false).show();
    }

    /**
     * Reports the exit click first, while Edu is still initialized. finish() then runs release,
     * which ends with edu.uninit, and CacheActivity is cleared afterwards.
     */
    private void quitClass(boolean exit) {
        CLog.info(TAG, "quitClass");
        reportLiveEvent("LiveRoomClick", getString(R.string.event_belong_seat_live), getString(R.string.event_button_live_exit), null);
        finish();
        CacheActivity.clear();
    }

    private void startFloatService() {
        // 离开应用时开启悬浮窗
        if (!floatServiceRunning) {
            // The flag is set before the service is started, so a second call before
            // stopFloatService sends nothing.
            floatServiceRunning = true;
            Intent i = new Intent(getApplicationContext(), FloatWindowService.class);
            i.putExtra("KEY_LAUNCHER", edu.getLauncher());
            i.setAction("action_service_type");
            startService(i);
        }
    }

    /**
     * Sends the stop intent whatever the flag says and then clears it. This is why onCreate can
     * use it to end a service left by an earlier instance whose flag this instance never saw.
     */
    private void stopFloatService() {
        floatServiceRunning = false;
        Intent stop = new Intent(getApplicationContext(), FloatWindowService.class);
        stop.setAction("action_stop_service_type");
        stopService(stop);
    }
}
