/*
 * Robolectric tests that drive the exam-selection screens against a test server reached through
 * get, which the @Before method seeds with two exam groups. Each test starts an activity and waits
 * with waitFor for the asynchronous load. It then lays out the RecyclerView by hand to tap a row,
 * and checks the database record, stored preferences, started intents or error views. A fail_next
 * request is sent just before each step expected to fail. Subject editing is built from the intent
 * the selection screen started, so the two activities are chained as the app chains them.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import static com.lorlanex.android.tiku.TikuTestSupport.get;
import static com.lorlanex.android.tiku.TikuTestSupport.login;
import static com.lorlanex.android.tiku.TikuTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.service.TIntentService;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectExamTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test: exam 101 gets two boxes (11 and 12) and exam 201 gets one (21),
     * which is why the subject list below expects two check boxes for 101.
     */
    @Before
    public void exams() {
        get("/test/tiku/add_exam?group=经济师&id=101&name=中级经济师&boxes=11:经济基础,12:人力资源");
        get("/test/tiku/add_exam?group=会计&id=201&name=初级会计&boxes=21:实务");
    }

    /**
     * Each child of the list is a group laid out as a LinearLayout, and row indexes into that
     * group; in these tests row 1 of group 0 holds exam 101's name.
     */
    private static View exam(RecyclerView list, int group, int row) {
        // Without an explicit measure and layout the RecyclerView creates no child views under
        // Robolectric, so getChildAt would return null; measure has to come before layout.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return ((LinearLayout) list.getChildAt(group)).getChildAt(row);
    }

    @Test
    public void choosingAnExamRecordsItAndEditsItsSubjects() throws Exception {
        login(app, "13900000101");
        SelectExamActivity select = Robolectric.buildActivity(SelectExamActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // The categories arrive asynchronously and the adapter is set only once they do, so rows
        // can't be read before this wait ends.
        waitFor(() -> list.getAdapter() != null);
        TextView exam = (TextView) exam(list, 0, 1);
        assertEquals("中级经济师", exam.getText().toString());
        exam.performClick();

        // The tap stores a selection record keyed by the exam id, 101 here.
        assertNotNull(TikuApp.getDbProxy().getSelectExamRecordDao().load(101L));
        assertEquals(TIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The tap also opens subject editing and finishes the selection screen, as the next two
        // assertions check.
        Intent edit = shadowOf(select).getNextStartedActivity();
        assertEquals(EditSubjectActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(select.isFinishing());

        // Built from the started intent, so the editor gets the extras the selection screen put in
        // it.
        EditSubjectActivity subjects = Robolectric.buildActivity(EditSubjectActivity.class, edit).setup().get();
        LinearLayout boxes = subjects.findViewById(R.id.subject_list);
        // Two boxes are expected because exam 101 was seeded with 11 and 12; unchecking the second
        // leaves only box 11.
        waitFor(() -> boxes.getChildCount() == 2);
        ((CheckBox) boxes.getChildAt(1)).setChecked(false);
        // Saving stores exam 101 as the second category with only the checked box, so the list has
        // size 1 and holds box 11's name.
        subjects.findViewById(R.id.btn_title_right).performClick();
        assertEquals("101", EduPrefStore.getInstance().getSecondCategory(app));
        assertEquals(1, EduPrefStore.getInstance().getSubjectQuestionBoxes(app, 101).size());
        assertEquals("经济基础", EduPrefStore.getInstance().getSubjectQuestionBoxes(app, 101).get(0).getName());
    }

    @Test
    public void aServerErrorShowsTheErrorPageAndATapReloads() throws Exception {
        get("/test/tiku/fail_next?path=/qbox_api/v1/categories/get_all_categories");
        SelectExamActivity select = Robolectric.buildActivity(SelectExamActivity.class).setup().get();
        CryErrorPage error = select.findViewById(R.id.error_page);
        // The failing categories call shows the error page only after the request fails, so the
        // test waits for it.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("数据加载失败,点击重试", error.getErrorDest().toString());
        // Tapping the error image retries the load; this time it succeeds, the adapter is set and
        // the error page is hidden.
        select.findViewById(R.id.iv_error_page).performClick();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void theIntendedExamIsSavedOnTheServerThenSubjectsAreEdited() throws Exception {
        // The returned user's id is used below to ask the test server which exam it saved.
        User user = login(app, "13900000102");
        Intent start = new Intent(app, SelectJustExamActivity.class).putExtra("forceChooseExam", true);
        SelectJustExamActivity select = Robolectric.buildActivity(SelectJustExamActivity.class, start).setup().get();
        // an exam must be chosen: the screen cannot be closed
        assertEquals(View.INVISIBLE, select.findViewById(R.id.left_title_view).getVisibility());
        RecyclerView list = select.findViewById(R.id.select_exam_recycle_view);
        waitFor(() -> list.getAdapter() != null);
        // This screen's list is flat, so child 1 is directly the row of exam 201 and no group
        // index is needed.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals("初级会计", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        // A one-element array lets the lambda store the intent it finds, because a lambda can only
        // capture effectively final locals.
        Intent[] edit = new Intent[1];
        // The editor starts only after the server save finishes, so the test polls for the started
        // activity instead of reading it once.
        waitFor(() -> (edit[0] = shadowOf(select).getNextStartedActivity()) != null);
        assertEquals(EditSubjectActivity.class.getName(), edit[0].getComponent().getClassName());
        // The editor is told which exam to edit through the categoryId extra, 201 for the row
        // tapped.
        assertEquals(201, edit[0].getIntExtra("categoryId", 0));
        // The server now holds 201 as this user's intended exam, and the same id is stored locally
        // on the next line.
        assertEquals(201, get("/test/tiku/intent_exam?uid=" + user.getId()).get("data").getAsInt());
        assertEquals("201", EduPrefStore.getInstance().getSecondCategory(app));
    }

    @Test
    public void aFailedSaveKeepsTheScreenOpen() throws Exception {
        login(app, "13900000103");
        SelectJustExamActivity select = Robolectric.buildActivity(SelectJustExamActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.select_exam_recycle_view);
        // The failure is staged only after the list has loaded, so it hits the save rather than
        // the categories load.
        waitFor(() -> list.getAdapter() != null);
        get("/test/tiku/fail_next?path=/tiku/user/updateIntentExam");
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // A failed save shows a toast and the screen neither finishes nor starts subject editing.
        waitFor(() -> "保存失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(select.isFinishing());
        assertEquals(null, shadowOf(select).getNextStartedActivity());

        get("/test/tiku/fail_next?path=/qbox_api/v1/categories/get_all_categories");
        // A fresh screen whose categories load fails shows the LoadingDataStatusView with a retry
        // message.
        SelectJustExamActivity failed = Robolectric.buildActivity(SelectJustExamActivity.class).setup().get();
        LoadingDataStatusView error = failed.findViewById(R.id.error_page);
        waitFor(() -> error.getVisibility() == android.view.View.VISIBLE && "加载失败，点击重试".contentEquals(error.getMessage()));

        // the subjects can't be loaded: subject editing closes instead of offering none to save
        get("/test/tiku/fail_next?path=/qbox_api/v1/categories/get_all_categories");
        Intent edit = new Intent(app, EditSubjectActivity.class).putExtra("categoryId", 201);
        EditSubjectActivity subjects = Robolectric.buildActivity(EditSubjectActivity.class, edit).setup().get();
        waitFor(subjects::isFinishing);
    }

    @Test
    public void theRoutesGoThroughTheLoginGate() throws Exception {
        // With the stored user cleared, the route opens the phone login screen instead of the exam
        // screen.
        UserStore.getInstance().clear(app);
        new DefaultUriRequest(app, "/selectExam").start();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        login(app, "13900000104");
        // Once a user is logged in, launching opens SelectJustExamActivity directly.
        SelectJustExamActivity.launch(app, false, false);
        assertEquals(SelectJustExamActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
