/*
 * Drives the mock-exam event screen against the test server: sign-up, entering the paper, buying
 * the linked course, reading the rules, retry after a failed load, the empty state, and the login
 * gate on the router entry. Each test first sets up the event and its subjects through server
 * calls, builds the screen from createIntent with the event id, and waits for the adapter, because
 * loading is asynchronous. Rows are read with row() and action(), which force a fixed layout so
 * the RecyclerView has child views to inspect.
 */
package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.TikuTestSupport.get;
import static com.lorlanex.android.tiku.TikuTestSupport.login;
import static com.lorlanex.android.tiku.TikuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TenThousandSimExamTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A RecyclerView builds no child views until it is measured and laid out, so this forces a
     * 1000 by 2000 layout first; getChildAt indexes visible children, which match adapter
     * positions only while every row fits and the list is unscrolled.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private static String action(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_exam_action)).getText().toString();
    }

    @Test
    public void signUpEnterThePaperBuyTheCourseAndReadTheRules() throws Exception {
        login(app, "13500000401");
        get("/test/tiku/add_mock?id=71&name=spring&rule=two%20hours");
        get("/test/tiku/add_mock_subject?event=71&id=711&name=economics&paper_id=9001&course_id=88&on=now");
        get("/test/tiku/add_mock_subject?event=71&id=712&name=law&paper_id=9002&on=future");
        TenThousandSimExamActivity screen = Robolectric.buildActivity(TenThousandSimExamActivity.class,
                TenThousandSimExamActivity.createIntent(app, 71)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Two subjects give three items, so position 1 is the first subject (paper 9001, course
        // 88) and position 2 the second.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("报名", action(list, 1));

        row(list, 1).findViewById(R.id.tv_exam_action).performClick();
        // Sign-up completes asynchronously; the toast marks its end, and the row's label changes
        // after it.
        waitFor(() -> "成功报名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("进入考试", action(list, 1));
        row(list, 1).findViewById(R.id.tv_exam_action).performClick();
        Intent paper = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaperBriefActivity.class.getName(), paper.getComponent().getClassName());
        // The paper id goes out as the string "9001", although it was set up as a number.
        assertEquals("9001", paper.getStringExtra("paper_id"));

        row(list, 1).findViewById(R.id.tv_buy_course).performClick();
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), buy.getComponent().getClassName());
        // The group id extra is the subject's course_id, 88.
        assertEquals(88, buy.getIntExtra("extra_group_id", 0));
        assertEquals("万人模考", buy.getStringExtra("extra_belong_page"));

        screen.findViewById(R.id.title_bar_right).performClick();
        // The title bar's right button shows the event's rule text, and the "%20" sent at setup
        // arrives as a space.
        assertEquals("two hours", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the sign-up is kept by the server
        TenThousandSimExamActivity again = Robolectric.buildActivity(TenThousandSimExamActivity.class,
                TenThousandSimExamActivity.createIntent(app, 71)).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        waitFor(() -> list2.getAdapter().getItemCount() == 3);
        // A fresh screen reloads from the server: the first subject keeps its entered label, while
        // the second, which was never signed up, keeps the sign-up label.
        assertEquals("进入考试", action(list2, 1));
        assertEquals("报名", action(list2, 2));
    }

    @Test
    public void aServerErrorOffersARetryAndNoEventShowsEmpty() throws Exception {
        login(app, "13500000402");
        get("/test/tiku/add_mock?id=72&name=summer&rule=r");
        get("/test/tiku/add_mock_subject?event=72&id=721&name=tax&paper_id=9003&on=now");
        get("/test/tiku/fail_next?path=/qbox_api/v1/act/get_mock_exams");
        TenThousandSimExamActivity screen = Robolectric.buildActivity(TenThousandSimExamActivity.class,
                TenThousandSimExamActivity.createIntent(app, 72)).setup().get();
        LoadingLayout loading = screen.findViewById(R.id.loading_layout);
        // fail_next makes the next request on that path fail, and the loading layout settles in
        // state 2; clicking it loads again.
        waitFor(() -> loading.getState() == 2);
        loading.performClick();
        waitFor(() -> loading.getVisibility() == View.GONE);
        // One subject gives two items, matching the three for two subjects above.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        TenThousandSimExamActivity none = Robolectric.buildActivity(TenThousandSimExamActivity.class,
                TenThousandSimExamActivity.createIntent(app, 79)).setup().get();
        LoadingLayout empty = none.findViewById(R.id.loading_layout);
        // Event 79 was never set up, so the load ends in state 3 with the empty message.
        waitFor(() -> empty.getState() == 3);
        assertEquals("暂无模考", empty.getMessage().toString());
    }

    @Test
    public void theRouteGoesThroughTheLoginGate() throws Exception {
        UserStore.getInstance().clear(app);
        // startByRouter starts from the application context, so the intents are read from the
        // application's queue; logged out, the login screen opens instead of the event screen.
        TenThousandSimExamActivity.startByRouter(app, 71);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        login(app, "13500000403");
        TenThousandSimExamActivity.startByRouter(app, 71);
        assertEquals(TenThousandSimExamActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
