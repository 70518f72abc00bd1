/*
 * Robolectric tests that follow a live class from its deep link through the app starter and the
 * entry page into EduActivity, then drive the room with EventBus events and the services held by
 * Edu.INSTANCE. Time moves only when a test idles the main looper, so each test waits 700 ms after
 * entering for the room to join before it checks views, fragments and service state. Every
 * classroom controller is kept in classes, so @After can tear down those still alive and rotate
 * can deliver a configuration change to the right one. EduAppAreaTest reuses
 * signedInUserWhoAgreed, enterClass, rotate, idleFor and leaveTheClasses to reach the same open
 * classroom.
 */
package com.zaltenex.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.tiku.TikuTestSupport;
import com.lorlanex.android.tiku.activity.AppStarterActivity;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.zaltenex.edu.app.course.CourseView;
import com.zaltenex.edu.app.whiteboard.WhiteboardView;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.component.message.widget.PreviewDialog;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.module.activity.message.ConfirmQuitClassEvent;
import com.zaltenex.edu.module.activity.message.OpenAssistMiniprogramEvent;
import com.zaltenex.edu.module.activity.message.ReenterClassEvent;
import com.zaltenex.edu.module.coupon.widget.CouponWebView;
import com.zaltenex.edu.module.discuss.view.DiscussView;
import com.zaltenex.edu.module.notice.view.NoticeView;
import com.zaltenex.edu.module.share.message.WxShareEvent;
import com.zaltenex.edu.module.slide.view.SlideView;
import com.zaltenex.edu.module.tabbar.view.TabBarView;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoView;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMedia;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.content.Content;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.liveclass.model.Courseware;
import com.zaltenex.whiteboard.WhiteboardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

/**
 * The live classroom as the app enters it: the deep link, the entry page, then the classroom; and
 * what happens in the room.
 */
@RunWith(RobolectricTestRunner.class)
public class EduActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller open builds, in build order; a re-entered class adds a second one,
     * and both leaveTheClasses and rotate walk this list.
     */
    private final List<ActivityController<EduActivity>> classes = new ArrayList<>();

    /**
     * Public because EduAppAreaTest calls it directly; every classroom test starts with these
     * permissions granted, the agreement accepted and a user logged in.
     */
    @Before
    public void signedInUserWhoAgreed() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE");
        TikuTestSupport.agree();
        TikuTestSupport.login(app, "13800000131");
    }

    @After
    public void leaveTheClasses() {
        // Only controllers not yet destroyed are taken through pause, stop and destroy, in the
        // order the activity lifecycle requires.
        for (ActivityController<EduActivity> controller : classes) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The deep link of a class, through the app's starter and the classroom's entry page. */
    EduActivity enterClass() throws Exception {
        // The link carries sid 11, ssid 12, lessonId 13 and roomId 14; the tests later expect room
        // 14 and, for coupons, lesson 13.
        AppStarterActivity starter = Robolectric.buildActivity(AppStarterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("edu24oltikuforeconomist://startapp?op=enterclass&sid=11&ssid=12&name=Live&lessonId=13&roomId=14"))).setup().get();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // read only once.
        Intent entry = shadowOf(starter).getNextStartedActivity();
        assertEquals(EduEnterActivity.class.getName(), entry.getComponent().getClassName());
        return open(entry);
    }

    /**
     * Also used for the intent a re-entered class starts; the entry page is expected to finish as
     * soon as it has started the classroom.
     */
    private EduActivity open(Intent entry) throws Exception {
        EduEnterActivity enter = Robolectric.buildActivity(EduEnterActivity.class, entry).setup().get();
        assertTrue(enter.isFinishing());
        Intent classroom = shadowOf(enter).getNextStartedActivity();
        // portrait is the stored orientation
        assertEquals(EduActivity.class.getName(), classroom.getComponent().getClassName());
        // The controller is built but not set up, so the requested orientation is in place before
        // onCreate runs when setup is called.
        ActivityController<EduActivity> controller = Robolectric.buildActivity(EduActivity.class, classroom);
        // the system starts it in the manifest's orientation, which Robolectric leaves unset
        controller.get().setRequestedOrientation(
                app.getPackageManager().getActivityInfo(classroom.getComponent(), 0).screenOrientation);
        controller.setup();
        // Registered here so teardown and rotate can find this controller later.
        classes.add(controller);
        return controller.get();
    }

    /**
     * Advances the main looper's clock and runs the tasks due within that window; for example, 700
     * ms is what the room needs to move from LOADING to SUCCESS.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** a tap in the middle of the screen, on no view that takes it */
    static void tap(EduActivity activity) {
        // The tap is dispatched through the activity so activity-level touch handling sees it: a
        // down and then an up 50 ms later at the centre of the decor view, followed by a 100 ms
        // idle so posted reactions run.
        View screen = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        idleFor(100);
    }

    /**
     * Searches the framework FragmentManager's fragments and returns the first of the given type,
     * or null; the rotation test uses the null to show a fragment was dropped.
     */
    static <T> T fragment(EduActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Counts direct children only; views nested deeper are not counted.
     */
    private static int count(ViewGroup group, Class<?> type) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            n += type.isInstance(group.getChildAt(i)) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void deepLinkOpensTheCourseViewThenTheRoomInPortrait() throws Exception {
        EduActivity activity = enterClass();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The room id comes from the deep link's roomId, 14.
        assertEquals(14, activity.getRoomId());
        ViewGroup apps = activity.findViewById(R.id.lc_liveclass_apps);
        // at first only the course view, before the room is joined
        assertEquals(1, apps.getChildCount());
        assertTrue(apps.getChildAt(0) instanceof CourseView);
        // Still LOADING because no time has passed yet; the join completes only during the 700 ms
        // idle below.
        assertEquals(ServiceState.LOADING, Edu.INSTANCE.getMessageService().getState());

        idleFor(700);
        assertEquals(ServiceState.SUCCESS, Edu.INSTANCE.getMessageService().getState());
        // Exactly one whiteboard view is added beside the course view once the room is joined.
        assertEquals(1, count(apps, WhiteboardView.class));
        assertTrue(fragment(activity, TabBarView.class).isVisible());
        assertTrue(fragment(activity, DiscussView.class).isVisible());
        // The teacher info fragment exists but stays hidden until its tab is chosen, even though
        // its tab button is shown.
        assertFalse(fragment(activity, TeacherInfoView.class).isVisible());
        assertTrue(activity.findViewById(R.id.lc_p_tab_teacher_info).isShown());
    }

    @Test
    public void tabBarSwitchesBetweenDiscussNoticeAndTeacherInfo() throws Exception {
        EduActivity activity = enterClass();
        idleFor(700);
        activity.findViewById(R.id.lc_p_tab_notice).performClick();
        // Each tab click is followed by a short idle so the fragment changes it triggers have run
        // before visibility is checked.
        idleFor(100);
        assertTrue(fragment(activity, NoticeView.class).isVisible());
        assertFalse(fragment(activity, DiscussView.class).isVisible());
        assertTrue(activity.findViewById(R.id.lc_p_tab_notice).isSelected());

        activity.findViewById(R.id.lc_p_tab_teacher_info).performClick();
        idleFor(100);
        assertTrue(fragment(activity, TeacherInfoView.class).isVisible());
        assertFalse(fragment(activity, NoticeView.class).isVisible());

        activity.findViewById(R.id.lc_p_tab_discuss).performClick();
        idleFor(100);
        assertTrue(fragment(activity, DiscussView.class).isVisible());
        assertFalse(fragment(activity, TeacherInfoView.class).isVisible());
    }

    @Test
    public void rotatingToLandscapeAndBackRebuildsTheViews() throws Exception {
        EduActivity activity = enterClass();
        idleFor(700);
        // Kept so that, after turning back, the test can show the portrait tab bar was rebuilt as
        // a new instance.
        TabBarView portraitTabBar = fragment(activity, TabBarView.class);

        EventBus.getDefault().post(new ChangeScreenOrientationEvent(com.zaltenex.ghost.model.ScreenOrientation.Landscape));
        // The event only sets the requested orientation; the views change once rotate delivers the
        // matching configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        rotate(activity, "land");
        // In landscape the tab bar fragment is gone and a SlideView replaces it.
        assertNull(fragment(activity, TabBarView.class));
        assertNotNull(fragment(activity, SlideView.class));
        assertEquals(com.zaltenex.ghost.model.ScreenOrientation.Landscape, OrientationSetting.getOrientation(activity));

        EventBus.getDefault().post(new ChangeScreenOrientationEvent(com.zaltenex.ghost.model.ScreenOrientation.Portrait));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rotate(activity, "port");
        assertNull(fragment(activity, SlideView.class));
        // The tab bar is a different instance, so the portrait views were created anew rather than
        // kept.
        assertNotSame(portraitTabBar, fragment(activity, TabBarView.class));
        assertTrue(fragment(activity, TabBarView.class).isVisible());
    }

    /** The device turns as the classroom asked. */
    void rotate(EduActivity activity, String orientation) {
        // The "+" qualifier changes only the orientation in the runtime configuration; a copy of
        // that configuration is sent to the controller whose activity is the same object as the
        // one given.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        Configuration config = new Configuration(app.getResources().getConfiguration());
        for (ActivityController<EduActivity> controller : classes) {
            if (controller.get() == activity) {
                controller.configurationChange(config);
            }
        }
        idleFor(100);
    }

    @Test
    public void quittingAsksToConfirmThenLeavesAndReleasesEdu() throws Exception {
        EduActivity activity = enterClass();
        idleFor(700);
        // The event only opens a confirmation dialog; the activity keeps running until the
        // positive button is tapped.
        EventBus.getDefault().post(new ConfirmQuitClassEvent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.lc_dlg_positive).performClick();
        assertTrue(activity.isFinishing());
        // Leaving releases Edu: it is no longer initialised and its message service is cleared.
        assertFalse(Edu.INSTANCE.mInited);
        assertNull(Edu.INSTANCE.getMessageService());
    }

    @Test
    public void reenteringRestartsTheClassWithTheOtherLesson() throws Exception {
        EduActivity activity = enterClass();
        idleFor(700);
        // Re-entering with lesson 99 finishes this classroom and releases Edu; the next classroom
        // is built from the intent it started.
        EventBus.getDefault().post(new ReenterClassEvent(11, 12, 99));
        assertTrue(activity.isFinishing());
        assertFalse(Edu.INSTANCE.mInited);

        EduActivity again = open(shadowOf(activity).getNextStartedActivity());
        assertTrue(Edu.INSTANCE.mInited);
        // The new lesson id replaces 13, while room 14 is carried over from the first entry.
        assertEquals(99, again.getLessonId());
        assertEquals(14, again.getRoomId());
    }

    @Test
    public void pluginOpensLinksInTheAppsWebPageAndAnswersForWechat() throws Exception {
        EduActivity activity = enterClass();
        idleFor(700);
        EventBus.getDefault().post(new OpenAssistMiniprogramEvent("https://example.com/assist"));
        // The assist link opens in the app's BrowseActivity with the URL passed as an extra.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/assist", page.getStringExtra(BrowseActivity.EXTRA_URL));

        // no WeChat app here: the SDK says it is not installed, and nothing is sent
        WxShareInfo share = new WxShareInfo(new WxShareMedia(WxShareMedia.Type.Webpage, "Live", "https://example.com/class"));
        EventBus.getDefault().post(new WxShareEvent(share));
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        // The event fills the share info with the app id and a non-empty thumbnail even though
        // nothing is sent.
        assertEquals("wx-app-id", share.getAppId());
        assertTrue(share.getThumbData().length > 0);

        // Cleared so the next assertion reads the toast raised by the payment call, not the one
        // from the share.
        ShadowToast.reset();
        // Payment reports RESULT_NOT_SUPPORTED and shows the same toast as sharing.
        assertEquals(ILivePlugin.RESULT_NOT_SUPPORTED,
                activity.goWechatPay("wx-app-id", "partner", "prepay", "nonce", "1", "Sign=WXPay", "sign"));
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The rows of the discuss list as shown: a text row's text, an image row's sender. */
    private static List<String> rows(EduActivity activity) {
        // Idles first so the rows reflect messages just sent or received.
        idleFor(100);
        ViewGroup list = activity.findViewById(R.id.lc_p_discuss_recyclerview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : "image of " + row.getContentDescription());
        }
        return rows;
    }

    /** The user taps the discuss input, types and sends; answers the text input. */
    private static Dialog say(EduActivity activity, String text) {
        // Tapping the input row opens a text input dialog; the dialog is returned so a caller can
        // check what it kept after a send.
        activity.findViewById(R.id.lc_p_discuss_msg_layout).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.lc_text_input_edit)).setText(text);
        input.findViewById(R.id.lc_text_input_send).performClick();
        return input;
    }

    @Test
    public void chatSendsShowsTheTeacherFiltersClosesAndPreviewsImages() throws Exception {
        EduActivity activity = enterClass();
        idleFor(700);
        // The user's own rows are prefixed with this name.
        String me = Edu.INSTANCE.getLauncher().getAppUsername();
        MessageService room = Edu.INSTANCE.getMessageService();

        say(activity, "hello");
        room.receive(900, "王老师", true, new Content("上课了"));
        room.receive(901, "同学", false, new Content("收到"));
        // Rows appear in arrival order: the user's own message first, then the teacher's and the
        // classmate's.
        assertEquals(Arrays.asList(me + ": hello", "王老师: 上课了", "同学: 收到"), rows(activity));

        // the teacher has only the teacher's messages (and the user's own) shown, then all again
        room.setDiscussTeacher(true);
        assertEquals(Arrays.asList(me + ": hello", "王老师: 上课了"), rows(activity));
        room.setDiscussTeacher(false);
        assertEquals(3, rows(activity).size());

        // the teacher closes the discussion: it says so, and what the user sends goes nowhere
        room.setChatEnabled(false);
        TextView input = activity.findViewById(R.id.lc_p_discuss_input_msg);
        assertEquals("老师关闭了讨论", input.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lc_p_discuss_msg_icon).getVisibility());
        // Sending while discussion is closed adds no row; the text stays in the dialog and shows
        // again when the input is reopened.
        Dialog dialog = say(activity, "still here");
        assertEquals(3, rows(activity).size());
        activity.findViewById(R.id.lc_p_discuss_msg_layout).performClick();
        assertEquals("still here", ((EditText) dialog.findViewById(R.id.lc_text_input_edit)).getText().toString());
        dialog.cancel();
        room.setChatEnabled(true);
        assertEquals("参与讨论...", input.getText().toString());
        say(activity, "back");
        // The new row is at index 3, after the three rows kept from before discussion was closed.
        assertEquals(me + ": back", rows(activity).get(3));

        // the teacher's picture opens in the preview
        room.receive(900, "王老师", true, new Content("file:///sdcard/board.png", 640, 480));
        // An image row shows its sender through the content description and lands at index 4.
        assertEquals("image of 王老师", rows(activity).get(4));
        ViewGroup list = activity.findViewById(R.id.lc_p_discuss_recyclerview);
        ((ImageView) list.getChildAt(4)).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof PreviewDialog);
        assertTrue(preview.isShowing());
    }

    @Test
    public void couponsTheTeacherPushesShowAndTakingThemReportsThem() throws Exception {
        EduActivity activity = enterClass();
        idleFor(700);
        SuiteService room = Edu.INSTANCE.getSuiteService();
        View couponButton = activity.findViewById(R.id.lc_p_btn_coupon);
        // The coupon button stays hidden until coupons are pushed.
        assertEquals(View.GONE, couponButton.getVisibility());
        // The course id is set first, because taken coupons are reported under it (9301 below).
        room.updateCourseInfo(9301);
        room.pushCoupons(Arrays.asList(31, 32));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, couponButton.getVisibility());
        // closed, the floating button opens it again
        dialog.findViewById(R.id.lc_dialog_coupon_close_p).performClick();
        // Dismissal is checked only after a 600 ms idle, and the same wait is given after
        // reopening before the page is read.
        idleFor(600);
        assertFalse(dialog.isShowing());
        couponButton.performClick();
        assertTrue(dialog.isShowing());
        idleFor(600);
        CouponWebView page = dialog.findViewById(R.id.lc_dialog_coupon_webview);
        // The coupon page is loaded as HTML data, so its markup can be searched directly.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("优惠券 31") && html.contains("优惠券 32"));

        // the page's button that takes them all
        Matcher takeAll = Pattern.compile("coupon\\.receive\\('([0-9,]*)'\\)").matcher(html);
        assertTrue(takeAll.find());
        Object bridge = shadowOf(page).getJavascriptInterface("coupon");
        // The method is looked up and made accessible by reflection because the bridge object's
        // class is not visible to the test.
        Method receive = bridge.getClass().getMethod("receive", String.class);
        receive.setAccessible(true);
        // Calling the bridge the way the page would takes both coupons, 31 and 32.
        receive.invoke(bridge, takeAll.group(1));
        idleFor(100);
        assertEquals(Arrays.asList(31, 32), room.getCouponsReceived());
        // reported under the course the room told and the class's lesson
        assertEquals(9301, room.getCouponCourseId());
        // The lesson reported is 13, the lessonId from the deep link.
        assertEquals(13, room.getCouponLessonId());
        // none left to take: the dialog closes and the button goes
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, couponButton.getVisibility());
    }

    @Test
    public void teacherInfoCourseCoursewareDownloadAndTailLights() throws Exception {
        EduActivity activity = enterClass();
        idleFor(700);
        SuiteService room = Edu.INSTANCE.getSuiteService();

        // the launcher has no course id: the first one the room tells is kept
        TeacherInfoComponent teacherInfo = (TeacherInfoComponent) Edu.INSTANCE.getComponent(ComponentType.TeacherInfo);
        room.updateCourseInfo(501);
        room.updateCourseInfo(777);
        // 777 is ignored because 501 was the first course id the room gave.
        assertEquals(501, teacherInfo.getCourseId());

        // tail lights: the suite's once joined, the whiteboard's while the document has pages
        room.result(false, 1, "busy");
        assertNull(room.getTlight(10));
        room.result(true, 0, "");
        // A successful result lights both 10 and 6.
        assertTrue(room.getTlight(10) && room.getTlight(6));
        WhiteboardService board = Edu.INSTANCE.getWhiteboardService();
        // Changing to a page of a document turns light 7 on, and closing the document turns it
        // off.
        board.changePage(0, 3);
        assertTrue(room.getTlight(7));
        board.closeDocument("closed");
        assertFalse(room.getTlight(7));

        // the landscape title offers the courseware download while the teacher's session has some
        EventBus.getDefault().post(new ChangeScreenOrientationEvent(com.zaltenex.ghost.model.ScreenOrientation.Landscape));
        rotate(activity, "land");
        View download = activity.findViewById(R.id.lc_l_title_download);
        // The download entry stays hidden until the teacher's session has courseware.
        assertEquals(View.GONE, download.getVisibility());
        List<Courseware> notes = Arrays.asList(new Courseware("https://example.com/notes.pdf"));
        room.setCourseware(true, notes);
        // Even with courseware available the title bar is hidden; a tap on the screen brings it
        // up.
        assertFalse(download.isShown());
        tap(activity);
        assertTrue(download.isShown());
        download.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The download is confirmed in a dialog first; the positive button then opens the notes
        // URL in a browser view intent.
        assertEquals("是否打开浏览器下载讲义?", ((TextView) ask.findViewById(R.id.lc_dlg_message)).getText().toString());
        ask.findViewById(R.id.lc_dlg_positive).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/notes.pdf", browser.getDataString());
        // Once the session no longer has courseware, the download entry is hidden again.
        room.setCourseware(false, notes);
        assertEquals(View.GONE, download.getVisibility());
    }
}
