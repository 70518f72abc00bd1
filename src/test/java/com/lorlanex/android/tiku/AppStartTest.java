/*
 * Drives the app's start path under Robolectric. The manifest's content providers are created by
 * hand, then the launcher activity is built. The first test checks the agreement dialog, its
 * protocol links, and how refusing or agreeing decides whether the service starts. It relies on
 * dialog and agreement state carrying across repeated builds of HomeActivity. Other tests check
 * the home entrance row after a signed-in user has taken the assessment and has pop-up messages on
 * the test server, the router path to home, and the tap on the assessment hint.
 */
package com.lorlanex.android.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentSelectActivity;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.home.index.model.MsgPopBeanManager;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.velrono.data.DataConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Android creates the manifest's content providers at start; Robolectric leaves them out.
     */
    @SuppressWarnings("unchecked")
    static void createProviders(Application app) throws Exception {
        // Provider entries come from the package info requested with GET_PROVIDERS. Each class is
        // loaded by name and created with its own ProviderInfo, so its authority matches the
        // manifest.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name))
                    .create(provider);
        }
    }

    @Test
    public void firstStartAsksForAgreementAndAgreeingStartsTheServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The providers are created before any check so that the app state matches a real process
        // start.
        createProviders(app);
        assertTrue(app instanceof TikuApp);
        // the main-process part of onCreate ran: the database is open
        assertNotNull(TikuApp.getDbProxy());

        // The launch intent is resolved from the manifest's launcher entry, so this also checks
        // that HomeActivity is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // the process lifecycle reached TikuApp: a started activity puts the app in the foreground
        assertTrue(TikuApp.getInstance().isForeground());
        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        // Before the entrance assessment is done, the row shows the hint to complete it.
        assertTrue(((TextView) marquee.getCurrentView()).getText().toString().contains("完成入学测评"));

        // the agreement's links open the protocol pages
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // The message holds clickable spans: index 0 opens the user protocol and index 1 the
        // privacy protocol, each starting a page with the address in extra_url.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertEquals(AppUtils.getUserProtocolUrl(app), shadowOf(app).getNextStartedActivity().getStringExtra("extra_url"));
        links[1].onClick(message);
        assertEquals(app.getString(R.string.private_protocol_url), shadowOf(app).getNextStartedActivity().getStringExtra("extra_url"));

        // refusing leaves the services off, and the next start asks again
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work posted by the button, so a service started on
        // refusal would be seen here.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        CrashReport.setServerUrl(DataConstant.SERVER_URL);
        Robolectric.buildActivity(HomeActivity.class, launch).setup();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog object shows that, after the refusal, the next start asked again.
        assertNotSame(dialog, again);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing starts MyIntentService, read as the next started service.
        assertEquals(MyIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // agreed once, a later start asks no more
        Robolectric.buildActivity(HomeActivity.class, launch).setup();
        // The latest dialog is still the earlier one, so this third start opened no new dialog.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theRowShowsTheNewestOwnAnnouncementOnceItArrives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // agree builds a home screen and accepts the agreement; that screen's marquee row is then
        // used to take the assessment.
        HomeActivity first = TikuTestSupport.agree();
        // A second test account is fetched only for its uid, whose message must not appear in this
        // user's row.
        JsonObject other = TikuTestSupport.get("/test/account/user?mobile=13700000302&password=pw1").getAsJsonObject("data");
        User user = TikuTestSupport.login(app, "13700000301");
        // the user takes the entrance assessment: the row has nothing left to show
        ((View) first.findViewById(R.id.marquee_view).getParent()).performClick();
        Robolectric.buildActivity(EntranceAssessmentSelectActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        TikuTestSupport.get("/test/tiku/pop_msg?uid=" + user.getId() + "&title=older");
        TikuTestSupport.get("/test/tiku/pop_msg?uid=" + user.getId() + "&title=newer");
        // Three pop-up messages are seeded on the server: two for the signed-in user and one for
        // the other uid.
        TikuTestSupport.get("/test/tiku/pop_msg?uid=" + other.get("uid").getAsLong() + "&title=others");

        // the signed-in user's pop-up messages are the entrance row's announcements, newest first
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        // The messages load asynchronously. waitFor polls until exactly one child is present, and
        // that child must be the newer of the user's two titles, shown with the 公告： prefix.
        TikuTestSupport.waitFor(() -> marquee.getChildCount() == 1);
        assertEquals("公告：newer", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, ((View) marquee.getParent()).getVisibility());
        // The announcements are cleared on the shared manager singleton so they are not kept after
        // this test.
        MsgPopBeanManager.getInstance().getLatestMsgBean().announcements = null;
    }

    @Test
    public void homePathOpensHomeActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // openByRouter starts from the application context, so the started intent is read from the
        // application's shadow.
        HomeActivity.openByRouter(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tappingTheAssessmentHintOpensTheAssessment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        ((View) marquee.getParent()).performClick();
        // With the assessment not yet taken, tapping the marquee's parent row opens the assessment
        // selection.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EntranceAssessmentSelectActivity.class.getName(), started.getComponent().getClassName());
    }
}
