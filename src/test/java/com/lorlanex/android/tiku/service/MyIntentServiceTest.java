/*
 * Runs the app's intent service by hand to check two jobs: copying the user's announcements into
 * the announcement list, and marking a message as read on the server once it is opened from the
 * home marquee. Order matters: the service intent exists only after agree() or the marquee click,
 * and runStartedService() must follow each of them before the result is read.
 */
package com.lorlanex.android.tiku.service;

import static com.lorlanex.android.tiku.TikuTestSupport.agree;
import static com.lorlanex.android.tiku.TikuTestSupport.get;
import static com.lorlanex.android.tiku.TikuTestSupport.login;
import static com.lorlanex.android.tiku.TikuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.AnnounceActivity;
import com.lorlanex.android.tiku.msgcenter.MessageDetailActivity;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Android runs the service the app started */
    private void runStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(MyIntentService.class, started).create().handleIntent();
    }

    private static ViewFlipper startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.marquee_view);
    }

    @Test
    public void keepsTheUsersAnnouncementsAndMarksReadMessagesOnTheServer() throws Exception {
        // The user logs in before agreeing, so the service started by agree() fetches this user's
        // announcements.
        User user = login(app, "13700000311");
        get("/test/tiku/announce?uid=" + user.getId() + "&title=exam&content=soon");
        get("/test/tiku/pop_msg?uid=" + user.getId() + "&title=first");
        get("/test/tiku/pop_msg?uid=" + user.getId() + "&title=second");

        // agreeing starts the service, which fetches the user's announcements into the database
        agree();
        runStartedService();
        ListView list = Robolectric.buildActivity(AnnounceActivity.class).setup().get().findViewById(R.id.notification_list);
        // One announcement for this user, whose content is "soon".
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("soon", ((Announce) list.getAdapter().getItem(0)).getContent());

        // the newest message opened from the home row is marked read on the server
        ViewFlipper marquee = startHome();
        waitFor(() -> marquee.getChildCount() == 2);
        // Row 1 shows the newest message, "second", with the announcement prefix.
        TextView notice = (TextView) marquee.getChildAt(1);
        assertEquals("公告：second", notice.getText().toString());
        notice.performClick();
        assertEquals(MessageDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The detail click started the service as well; running it marks "second" read, so a new
        // home shows "first" next.
        runStartedService();
        ViewFlipper later = startHome();
        waitFor(() -> later.getChildCount() == 2);
        assertEquals("公告：first", ((TextView) later.getChildAt(1)).getText().toString());
    }
}
