/*
 * Tests the mic and camera flow in an entered classroom. EduActivityTest's sign-in, entry, idling,
 * tapping, rotation and fragment lookup are reused; SuiteService's setClassStarted and
 * setClassPermission drive the teacher's side, and MediaService is asked for mic, publishing,
 * front-camera and render state. Each test must call enterClass first, because it fills suite,
 * media and self and registers the listener that records on-stage attributes into onStage.
 * invitation and answer find an open dialog by its message text and click one of its buttons.
 */
package com.zaltenex.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.edu.app.camera.view.TeacherCameraView;
import com.zaltenex.edu.app.preview.PreviewView;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.module.actionbar.view.ActionBarView;
import com.zaltenex.edu.module.discuss.view.DiscussView;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The mic and cameras in the open classroom (entered as EduActivityTest enters it); the teacher's
 * side is the live-class stand-ins, the user's side the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class EduMediaTest {
    /**
     * Account id passed to setClassStarted, also used as the teacher's stream id for addStream,
     * setAudioVolume and getRenderView.
     */
    private static final long TEACHER = 500;
    /**
     * Message texts of the two invitation dialogs, compared with the dialog's lc_dlg_message text;
     * the two tell the mic and camera invitations apart.
     */
    private static final String MIC_INVITATION = "邀请你语音通话";
    private static final String CAMERA_INVITATION = "邀请你视频通话";

    /**
     * Composed rather than extended; its setup, teardown and helpers are called directly, so both
     * classes share the same room flow.
     */
    private final EduActivityTest room = new EduActivityTest();
    /** The user attributes the teacher's side hears: who is on stage. */
    private final List<String> onStage = new ArrayList<>();
    /**
     * suite, media and self stay null until enterClass runs.
     */
    private SuiteService suite;
    private MediaService media;
    /**
     * The launcher's appUid as text; a heard attribute that contains it means the user is on
     * stage.
     */
    private String self;

    @Before
    public void signedInUserWhoAgreed() throws Exception {
        room.signedInUserWhoAgreed();
    }

    @After
    public void leaveTheClasses() {
        room.leaveTheClasses();
    }

    /** Enters the class after its room is joined; the teacher's side listens to the room. */
    private EduActivity enterClass() throws Exception {
        EduActivity activity = room.enterClass();
        EduActivityTest.idleFor(700);
        suite = Edu.INSTANCE.getSuiteService();
        media = Edu.INSTANCE.getMediaService();
        self = String.valueOf(Edu.INSTANCE.getLauncher().getAppUid());
        // Registered after entry, so onStage holds only attributes changed from here on.
        suite.addListener(new SuiteListenerImpl() {
            @Override
            public void onUserAttributeChanged(long accountId, String attribute) {
                onStage.add(attribute);
            }
        });
        return activity;
    }

    private static Dialog invitation(String message) {
        // The isShowing check skips dialogs that were shown earlier and have since been dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.lc_dlg_message);
            // contentEquals compares with the CharSequence from getText without needing a String.
            if (dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                return dialog;
            }
        }
        // null means no open dialog has that message; the tests assert this after a refusal or a
        // withdrawal.
        return null;
    }

    private static void answer(String invitation, int button) {
        // Throws NullPointerException when the invitation is not open, which fails the test; then
        // idles 100 ms so the answer's effects run.
        invitation(invitation).findViewById(button).performClick();
        EduActivityTest.idleFor(100);
    }

    private String lastHeard() {
        // Throws IndexOutOfBoundsException when nothing has been heard yet, so it is only called
        // after an answer.
        return onStage.get(onStage.size() - 1);
    }

    /**
     * Returns the first child of lc_liveclass_apps of the given type, or null when there is none.
     */
    private static <T> T appView(EduActivity activity, Class<T> type) {
        ViewGroup apps = activity.findViewById(R.id.lc_liveclass_apps);
        for (int i = 0; i < apps.getChildCount(); i++) {
            if (type.isInstance(apps.getChildAt(i))) {
                return type.cast(apps.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void actionBarOpensAndClosesTheMicAndCameraAndSwitchesTheCamera() throws Exception {
        EduActivity activity = enterClass();
        // The landscape event is posted and the activity rotated before the class starts, so the
        // action bar is tested in landscape.
        EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Landscape));
        room.rotate(activity, "land");
        suite.setClassStarted(TEACHER, true);
        ActionBarView actionBar = EduActivityTest.fragment(activity, ActionBarView.class);
        assertFalse(actionBar.isVisible());
        // a tap on the screen shows the action bar
        EduActivityTest.tap(activity);
        assertTrue(actionBar.isVisible());
        View mic = actionBar.getView().findViewById(R.id.lc_mic_iv);
        View switchCamera = actionBar.getView().findViewById(R.id.lc_switch_camera_iv);
        // The mic button stays hidden until an invitation is accepted.
        assertFalse(mic.isShown());

        // the accepted mic invitation reaches the room, and the mic opens
        suite.setClassPermission(true, "Wang");
        answer(MIC_INVITATION, R.id.lc_dlg_positive);
        // Accepting puts the user's uid into the on-stage attribute the teacher's side hears.
        assertTrue(lastHeard().contains(self));
        assertTrue(mic.isShown());
        assertFalse(mic.isSelected());
        assertFalse(switchCamera.isShown());
        assertTrue(media.isMicOn());

        // Each click inverts the state: selected means the mic is off, unselected means on.
        mic.performClick();
        assertTrue(mic.isSelected());
        assertFalse(media.isMicOn());
        mic.performClick();
        assertFalse(mic.isSelected());
        assertTrue(media.isMicOn());

        // One setClassPermission call opened both invitations, so the camera one is still open
        // after the mic was accepted.
        answer(CAMERA_INVITATION, R.id.lc_dlg_positive);
        assertTrue(switchCamera.isShown());
        assertTrue(media.isPublishing());
        switchCamera.performClick();
        // Each click toggles between front and back camera, starting from front.
        assertFalse(media.isFrontCamera());
        switchCamera.performClick();
        assertTrue(media.isFrontCamera());

        // hanging up ends the call: mic and camera off, their buttons gone
        actionBar.getView().findViewById(R.id.lc_hangup_iv).performClick();
        EduActivityTest.idleFor(100);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(mic.isShown());
        assertFalse(switchCamera.isShown());
        assertFalse(media.isMicOn());
        assertFalse(media.isPublishing());
    }

    @Test
    public void teacherInvitesAndWithdrawsTheMicAndCamera() throws Exception {
        EduActivity activity = enterClass();
        suite.setClassStarted(TEACHER, true);
        // Mic controls of the discuss panel, checked here instead of the action bar.
        View micControls = EduActivityTest.fragment(activity, DiscussView.class).getView().findViewById(R.id.lc_p_mic_layout);

        // both invitations show; a refused one reaches the room and opens nothing
        suite.setClassPermission(true, "Wang");
        // A single permission shows both the camera and the mic invitation.
        assertNotNull(invitation(CAMERA_INVITATION));
        answer(MIC_INVITATION, R.id.lc_dlg_negative);
        // A refused mic invitation still changes the attribute, but without the user's uid.
        assertFalse(lastHeard().contains(self));
        answer(CAMERA_INVITATION, R.id.lc_dlg_negative);
        assertNull(invitation(CAMERA_INVITATION));
        assertFalse(micControls.isShown());
        assertFalse(media.isMicOn());

        // invited again after refusing, the user takes the camera, which opens the mic with it
        suite.setClassPermission(true, "Wang");
        // Only the camera is accepted, yet the next asserts show the mic opens as well.
        answer(CAMERA_INVITATION, R.id.lc_dlg_positive);
        assertTrue(lastHeard().contains(self));
        assertTrue(micControls.isShown());
        assertTrue(media.isMicOn());
        assertTrue(media.isPublishing());

        // the teacher withdraws it: the call ends and the open mic invitation goes
        suite.setClassPermission(false, "Wang");
        EduActivityTest.idleFor(100);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertNull(invitation(MIC_INVITATION));
        assertFalse(micControls.isShown());
        assertFalse(media.isMicOn());
        assertFalse(media.isPublishing());
    }

    @Test
    public void classEndingStopsTheMicAndCameraAndItsRestartAllowsTheCameraAgain() throws Exception {
        EduActivity activity = enterClass();
        suite.setClassStarted(TEACHER, true);
        View discuss = EduActivityTest.fragment(activity, DiscussView.class).getView();
        suite.setClassPermission(true, "Wang");
        answer(MIC_INVITATION, R.id.lc_dlg_positive);
        answer(CAMERA_INVITATION, R.id.lc_dlg_positive);
        assertTrue(discuss.findViewById(R.id.lc_p_switch_camera_iv).isShown());

        // Ending the class hides the mic controls and switch button and turns off mic and
        // publishing.
        suite.setClassStarted(TEACHER, false);
        EduActivityTest.idleFor(100);
        assertFalse(discuss.findViewById(R.id.lc_p_mic_layout).isShown());
        assertFalse(discuss.findViewById(R.id.lc_p_switch_camera_iv).isShown());
        assertFalse(media.isMicOn());
        assertFalse(media.isPublishing());

        // the teacher's permission still holds: the camera may be opened again, the mic stays off
        suite.setClassStarted(TEACHER, true);
        EduActivityTest.idleFor(100);
        // The switch button comes back with no new invitation, but mic and publishing stay off
        // until the user acts.
        assertTrue(discuss.findViewById(R.id.lc_p_switch_camera_iv).isShown());
        assertFalse(media.isMicOn());
        assertFalse(media.isPublishing());
    }

    @Test
    public void teacherCameraShowsTheStreamAndItsVolumeAndTheUsersOwnPreviewOpensAndCloses() throws Exception {
        EduActivity activity = enterClass();
        TeacherCameraView teacher = appView(activity, TeacherCameraView.class);
        // a stream before the class starts waits for the class
        media.addStream(TEACHER);
        assertFalse(teacher.isShown());
        suite.setClassStarted(TEACHER, true);
        EduActivityTest.idleFor(100);
        assertTrue(teacher.isShown());
        View player = teacher.findViewById(R.id.lc_app_camera_bigo);
        assertTrue(player.isShown());
        // assertSame: the view shown is the exact view MediaService renders the teacher's stream
        // into.
        assertSame(player, media.getRenderView(TEACHER));

        View wave = teacher.findViewById(R.id.lc_app_camera_volume);
        // Volume 60 gives a wave filling 0.6 of its height; volume 90 for stream TEACHER + 1
        // leaves it at 0.6, since only the teacher's stream drives it.
        media.setAudioVolume(TEACHER, 60);
        assertEquals(0.6f, waveHeight(wave), 0.01f);
        media.setAudioVolume(TEACHER + 1, 90);
        assertEquals(0.6f, waveHeight(wave), 0.01f);

        // Removing the stream hides the teacher's view again.
        media.removeStream(TEACHER);
        EduActivityTest.idleFor(100);
        assertFalse(teacher.isShown());

        // the user's own camera: shown once the camera invitation is taken, gone after hanging up
        PreviewView preview = appView(activity, PreviewView.class);
        assertFalse(preview.isShown());
        suite.setClassPermission(true, "Wang");
        answer(CAMERA_INVITATION, R.id.lc_dlg_positive);
        View ownCamera = preview.findViewById(R.id.loc_app_preview_agora);
        assertTrue(ownCamera.isShown());
        // The preview shown is the exact view MediaService gives as its preview.
        assertSame(ownCamera, media.getPreviewView());
        // Hangs up from the discuss panel, which also closes the preview and stops publishing.
        EduActivityTest.fragment(activity, DiscussView.class).getView().findViewById(R.id.lc_p_hangup_iv).performClick();
        EduActivityTest.idleFor(100);
        assertFalse(preview.isShown());
        assertFalse(media.isPublishing());
    }

    /** The share of its height that the volume wave fills, drawn 100 pixels high. */
    private static float waveHeight(View wave) {
        assertEquals(View.VISIBLE, wave.getVisibility());
        // Lays the wave out 10 by 100 so the top of its drawn rectangle gives the filled share.
        wave.layout(0, 0, 10, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 100, Bitmap.Config.ARGB_8888));
        wave.draw(canvas);
        // The legacy canvas shadow records draw calls; getDrawnRect(0) is the first rectangle
        // drawn, so a top of 40 gives (100 - 40) / 100 = 0.6.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        return (100 - drawn.getDrawnRect(0).top) / 100f;
    }
}
