package com.zaltenex.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.camera.view.StudentCameraView;
import com.zaltenex.edu.app.camera.view.TeacherCameraView;
import com.zaltenex.edu.app.control.AppControlView;
import com.zaltenex.edu.app.deskshare.DeskShareView;
import com.zaltenex.edu.app.whiteboard.WhiteboardView;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.liveclass.SuiteService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The app area of the open classroom (entered as EduActivityTest enters it): the views of the
 * apps the teacher uses, placed by AppControl; the teacher's side is the live-class stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class EduAppAreaTest {
    /**
     * The teacher's uid; the same number appears as a key in NAMES and is the stream the teacher
     * adds.
     */
    private static final long TEACHER = 500;
    private static final long STUDENT = 77;
    /**
     * Maps uid strings to display names, in the form setMainDisplay takes to bring the student on
     * stage.
     */
    private static final String NAMES = "{\"500\":\"Teacher\",\"77\":\"Student\"}";

    /**
     * Used only for its setup, entry and teardown steps; its own tests don't run from here.
     */
    private final EduActivityTest room = new EduActivityTest();
    private EduActivity activity;
    private SuiteService suite;
    private MediaService media;

    @Before
    public void signedInUserWhoAgreed() throws Exception {
        room.signedInUserWhoAgreed();
        activity = room.enterClass();
        // These services are read after enterClass, so they are the ones in use once the class is
        // open.
        suite = Edu.INSTANCE.getSuiteService();
        media = Edu.INSTANCE.getMediaService();
    }

    @After
    public void leaveTheClasses() {
        room.leaveTheClasses();
    }

    /**
     * Returns the first child of the apps container that is an instance of type, subclasses
     * included, or null if there is none.
     */
    private <T extends View> T app(Class<T> type) {
        ViewGroup apps = activity.findViewById(R.id.lc_liveclass_apps);
        for (int i = 0; i < apps.getChildCount(); i++) {
            if (type.isInstance(apps.getChildAt(i))) {
                return type.cast(apps.getChildAt(i));
            }
        }
        return null;
    }

    /** left, top, width, height */
    private static int[] place(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return new int[]{params.leftMargin, params.topMargin, params.width, params.height};
    }

    private static void assertPlace(View view, int left, int top, int width, int height) {
        // Compares one joined string, so a failure shows all four numbers and the view's class.
        assertEquals(view.getClass().getSimpleName(), left + "," + top + " " + width + "x" + height,
                place(view)[0] + "," + place(view)[1] + " " + place(view)[2] + "x" + place(view)[3]);
    }

    private static boolean shown(AppView view) {
        // Both checks are needed: the AppView's own showing flag and plain visibility can
        // disagree.
        return view.isShowing() && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Depth first and in child order. A hidden view's subtree is skipped, so texts inside gone
     * views never appear.
     */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private String coursePage() {
        WebView web = activity.findViewById(R.id.lc_app_course_web);
        // Null if the web view has loaded nothing yet.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void appsShowAsTheTeacherUsesThemSwapAndGoFullScreen() throws Exception {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The main place is 16:9, rounded down by integer division; e.g. a width of 480 gives 270.
        int videoHeight = width * 9 / 16;
        // before the class the course page shows the room's default page
        assertEquals(suite.getDefaultPage(), coursePage());
        // the teacher is on the whiteboard already when this user comes in
        suite.useApp(AppId.WHITEBOARD, "https://example.com/board");
        assertEquals("https://example.com/board", coursePage());
        // The first app needs the longer wait; later switches settle within 10 ms.
        EduActivityTest.idleFor(700);
        WhiteboardView board = app(WhiteboardView.class);
        assertTrue(shown(board));
        assertPlace(board, 0, 0, width, videoHeight);

        suite.useApp(AppId.DESK_SHARE, "https://example.com/desk");
        EduActivityTest.idleFor(10);
        DeskShareView desk = app(DeskShareView.class);
        assertFalse(shown(board));
        assertTrue(shown(desk));
        assertPlace(desk, 0, 0, width, videoHeight);
        assertEquals("[等待老师开启桌面分享...]", shownTexts(desk).toString());
        assertEquals("https://example.com/desk", coursePage());

        // the teacher's shared desk comes as the teacher's stream, which takes the main place
        suite.setClassStarted(TEACHER, true);
        media.addStream(TEACHER);
        EduActivityTest.idleFor(10);
        TeacherCameraView teacher = app(TeacherCameraView.class);
        assertFalse(shown(desk));
        assertTrue(shown(teacher));
        assertPlace(teacher, 0, 0, width, videoHeight);

        // back on the whiteboard: a small window at the right under the tab bar, the control
        // strip at its left
        suite.useApp(AppId.WHITEBOARD, "https://example.com/board");
        EduActivityTest.idleFor(10);
        assertTrue(shown(board));
        int[] small = place(board);
        // The small window's right edge is the screen's right edge.
        assertEquals(width, small[0] + small[2]);
        // Its top is just below the main video and the portrait tab bar.
        assertEquals(videoHeight + activity.getResources().getDimensionPixelSize(R.dimen.lc_portrait_tabbar_height), small[1]);
        AppControlView control = app(AppControlView.class);
        assertEquals(View.VISIBLE, control.getVisibility());
        // The strip's right edge touches the board's left edge.
        assertEquals(small[0], place(control)[0] + place(control)[2]);

        // a tap on the small whiteboard fills the screen with it and hides the strip; another
        // brings it back
        activity.findViewById(R.id.lc_app_wb_display).performClick();
        assertPlace(board, 0, 0, width, height);
        assertEquals(View.GONE, control.getVisibility());
        activity.findViewById(R.id.lc_app_wb_display).performClick();
        // The second tap restores exactly the recorded small place.
        assertPlace(board, small[0], small[1], small[2], small[3]);
        assertEquals(View.VISIBLE, control.getVisibility());

        // the teacher's page of the board's first kind puts the board on the main place
        // (ChangeMainDisplayEvent): the two swap places
        Edu.INSTANCE.getWhiteboardService().goFrame("page-1", 1);
        EduActivityTest.idleFor(10);
        assertPlace(board, 0, 0, width, videoHeight);
        // The teacher takes exactly the board's former small place.
        assertPlace(teacher, small[0], small[1], small[2], small[3]);

        suite.useApp(AppId.Default, "https://example.com/home");
        EduActivityTest.idleFor(10);
        assertFalse(shown(board));
        assertEquals("https://example.com/home", coursePage());
    }

    @Test
    public void appControlPlacesTheAppsBySlotAndOrientation() throws Exception {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        EduActivityTest.idleFor(700);
        suite.setClassStarted(TEACHER, true);
        media.addStream(TEACHER);
        suite.useApp(AppId.WHITEBOARD, "https://example.com/board");
        EduActivityTest.idleFor(10);
        // a student's stream is on stage too
        suite.setMainDisplay(0, NAMES);
        EduActivityTest.idleFor(10);
        TeacherCameraView teacher = app(TeacherCameraView.class);
        WhiteboardView board = app(WhiteboardView.class);
        StudentCameraView student = app(StudentCameraView.class);
        AppControlView control = app(AppControlView.class);
        assertPlace(teacher, 0, 0, width, width * 9 / 16);
        // portrait: the second window at the right edge, the third at its left, the strip next
        int[] second = place(board);
        int[] third = place(student);
        assertEquals(width, second[0] + second[2]);
        // Same size as the second window, shifted one width to the left, so the two abut.
        assertPlace(student, second[0] - second[2], second[1], second[2], second[3]);
        // The strip ends at the third window's left edge and shares the second's top and height.
        assertPlace(control, third[0] - place(control)[2], second[1], place(control)[2], second[3]);
        assertEquals("[收起]", shownTexts(control).toString());

        // the strip folds the small windows away to the right edge, and unfolds them
        activity.findViewById(R.id.lc_app_hide_view).performClick();
        // Folded, the strip moves to the right edge and the board's display is gone.
        assertEquals(width, place(control)[0] + place(control)[2]);
        assertEquals(View.GONE, activity.findViewById(R.id.lc_app_wb_display).getVisibility());
        assertEquals("[展开]", shownTexts(control).toString());
        activity.findViewById(R.id.lc_app_show_view).performClick();
        assertEquals(third[0], place(control)[0] + place(control)[2]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lc_app_wb_display).getVisibility());

        // the board put away, the student's window takes its place: no gap is left
        suite.useApp(AppId.Default, "https://example.com/home");
        EduActivityTest.idleFor(10);
        // The student's window moves into the second slot, and the strip follows it.
        assertPlace(student, second[0], second[1], second[2], second[3]);
        assertEquals(second[0], place(control)[0] + place(control)[2]);
        // and gives it back when the board is used again
        suite.useApp(AppId.WHITEBOARD, "https://example.com/board");
        EduActivityTest.idleFor(10);
        assertPlace(board, second[0], second[1], second[2], second[3]);
        assertPlace(student, third[0], third[1], third[2], third[3]);

        // landscape: the main place leaves the side panel its width; the small windows stack at
        // the right edge
        EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Landscape));
        room.rotate(activity, "land");
        // Read again after rotation, since the display's width and height swap.
        int longSide = activity.getResources().getDisplayMetrics().widthPixels;
        int shortSide = activity.getResources().getDisplayMetrics().heightPixels;
        View side = activity.findViewById(R.id.lc_l_side_fragment);
        assertTrue(side.isShown());
        // The side panel's width comes from its layout params.
        assertPlace(teacher, 0, 0, longSide - side.getLayoutParams().width, shortSide);
        second = place(board);
        assertEquals(longSide, second[0] + second[2]);
        assertEquals(0, second[1]);
        // Stacked: the third window sits directly under the second, with its top equal to the
        // second's height.
        assertPlace(student, second[0], second[3], second[2], second[3]);
        assertEquals(View.GONE, control.getVisibility());

        // the user hides the discussion: the side panel goes and the main place takes the width
        activity.findViewById(R.id.lc_actionbar_checkbox_discuss).performClick();
        EduActivityTest.idleFor(10);
        assertFalse(side.isShown());
        assertPlace(teacher, 0, 0, longSide, shortSide);
        // Hiding the discussion is kept in the orientation setting as well.
        assertFalse(OrientationSetting.isSlideVisible(activity));
    }
}
