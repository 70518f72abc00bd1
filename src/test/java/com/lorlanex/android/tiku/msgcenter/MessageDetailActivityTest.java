/*
 * Checks that the message detail screen shows a loaded message and shows a failure text when the
 * message belongs to another user. Messages are created on the test server, and each page is
 * opened by calling the real starter from the home activity and building the activity from the
 * intent it recorded; home must therefore be set before open() is called.
 */
package com.lorlanex.android.tiku.msgcenter;

import static com.lorlanex.android.tiku.TikuTestSupport.agree;
import static com.lorlanex.android.tiku.TikuTestSupport.get;
import static com.lorlanex.android.tiku.TikuTestSupport.login;
import static com.lorlanex.android.tiku.TikuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private HomeActivity home;

    /**
     * Building from the recorded intent gives the page the same extras a real launch would.
     */
    private MessageDetailActivity open(long messageId) {
        MessageDetailActivity.startMessageDetail(home, messageId);
        return Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheLoadedMessageOrSaysTheLoadFailed() throws Exception {
        home = agree();
        User user = login(app, "13700000321");
        // The server's reply carries the new message id in its data field.
        long id = get("/test/tiku/pop_msg?uid=" + user.getId() + "&title=exam&body=see%20you&time=1700000000000")
                .get("data").getAsLong();

        MessageDetailActivity page = open(id);
        TextView title = page.findViewById(R.id.message_detail_title);
        // Loading is asynchronous, so the test waits for the title before reading the body and
        // time.
        waitFor(() -> "exam".equals(title.getText().toString()));
        assertEquals("see you", ((TextView) page.findViewById(R.id.message_detail_body)).getText().toString());
        // The time is expected in the default locale's date-time format of the stored
        // milliseconds.
        assertEquals(SimpleDateFormat.getDateTimeInstance().format(new Date(1700000000000L)),
                ((TextView) page.findViewById(R.id.message_detail_time)).getText().toString());

        // another user's message is not loaded
        long others = get("/test/tiku/pop_msg?uid=1&title=others").get("data").getAsLong();
        TextView failed = open(others).findViewById(R.id.message_detail_title);
        waitFor(() -> "消息加载失败".equals(failed.getText().toString()));
    }
}
