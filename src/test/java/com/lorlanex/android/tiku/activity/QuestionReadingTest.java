/*
 * Tests the question reading screen on Robolectric. It signs in and, through the server's /test
 * endpoints, adds two questions with three topics in all and makes the first question-list request
 * fail. It then checks the retry, the text QuestionFragment renders on each pager page, and that a
 * recreated activity shows the first page again.
 */
package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.tiku.TikuTestSupport.get;
import static com.lorlanex.android.tiku.TikuTestSupport.login;
import static com.lorlanex.android.tiku.TikuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuestionReadingTest {

    /**
     * Application used for signing in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static String shown(QuestionReadingActivity reading) {
        ViewPager pager = reading.findViewById(R.id.question_pager);
        // Measuring and laying out at 1000×2000 gives the pager a size, so it creates its page
        // views and the child can be found.
        pager.measure(1000, 2000);
        pager.layout(0, 0, 1000, 2000);
        // The page is looked up by the current item's index among the pager's children.
        TextView content = (TextView) pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.tv_question_content);
        return content.getText().toString();
    }

    @Test
    public void thePagerShowsTheQuestionsWithTheirAnswers() throws Exception {
        // The added questions are 501 with GDP and PPI, and 502 with CPI. The assertions expect
        // answer index 1 back as B and index 0 as A.
        login(app, "13600000301");
        get("/test/tiku/add_question?id=501&content=GDP&options=a;b;c&answer=1&analysis=why");
        get("/test/tiku/add_question?id=501&content=PPI&options=p;q&answer=0");
        get("/test/tiku/add_question?id=502&content=CPI&options=x;y&answer=0");
        get("/test/tiku/fail_next?path=/qbox_api/v1/question/get_question_list");
        // A plain activity to launch from. start puts the ids in an Intent, which the shadow
        // records so it can be built below.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        QuestionReadingActivity.start(from, new long[]{501, 502});
        Intent start = shadowOf(from).getNextStartedActivity();
        // setup() runs create, start and resume, which begins the first load.
        ActivityController<QuestionReadingActivity> controller = Robolectric.buildActivity(QuestionReadingActivity.class, start).setup();
        QuestionReadingActivity reading = controller.get();

        // the server failed: the loading view offers a retry
        LoadingDataStatusView loading = reading.findViewById(R.id.view_loading);
        // Returns once the failed first request shows 加载失败，点击重试 (loading failed, tap to retry).
        waitFor(() -> loading.getVisibility() == android.view.View.VISIBLE && "加载失败，点击重试".contentEquals(loading.getMessage()));
        // The click starts a second load, which the server now answers.
        loading.performClick();
        ViewPager pager = reading.findViewById(R.id.question_pager);
        waitFor(() -> pager.getAdapter() != null);

        // One page per question: 501 and 502.
        assertEquals(2, pager.getAdapter().getCount());
        // topics are numbered across the questions
        assertEquals("1/3 GDP\nA. a\nB. b\nC. c\n答案：B\n解析：why\n2/3 PPI\nA. p\nB. q\n答案：A", shown(reading));
        // Question 501 takes topics 1/3 and 2/3, so question 502's single topic on page two starts
        // at 3/3.
        pager.setCurrentItem(1);
        waitFor(() -> shown(reading).startsWith("3/3 CPI"));
        assertTrue(shown(reading).endsWith("答案：A"));

        // the system recreates the screen (a rotation): the restored page shows its question again
        QuestionReadingActivity recreated = controller.recreate().get();
        // The new activity's pages are rebuilt by the system, and QuestionFragment reads its
        // wrapper back from the arguments' JSON in onCreate.
        ViewPager restoredPager = recreated.findViewById(R.id.question_pager);
        waitFor(() -> restoredPager.getAdapter() != null);
        assertTrue(shown(recreated).startsWith("1/3 GDP"));
    }
}
