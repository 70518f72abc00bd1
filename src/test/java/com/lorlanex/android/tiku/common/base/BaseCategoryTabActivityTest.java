/*
 * Checks the category tab screen with a test subclass that gives every question box a trend page.
 * The test stores two boxes under second category 101, marks 101 as chosen, and builds the screen:
 * one tab appears per box, selecting a tab moves the pager and stores that box's id and category,
 * and the add icon opens subject editing for category 101.
 */
package com.lorlanex.android.tiku.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.report.TrendFragment;
import com.lorlanex.android.tiku.ui.selectcategory.editsubject.EditSubjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseCategoryTabActivityTest {

    /** a screen of the app's kind: one trend page per question box */
    public static class BoxTabsActivity extends BaseCategoryTabActivity {
        /**
         * The box is ignored and each page is a fresh TrendFragment, so only tabs and paging are
         * tested, not page content.
         */
        @Override
        protected AppBaseFragment createFragment(QuestionBox questionBox) {
            return TrendFragment.newInstance();
        }
    }

    @Test
    public void onePagePerBoxOfTheChosenExamAndTheCurrentBoxFollowsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        // Gson's fromJson reads leniently, which accepts the unquoted keys and single quotes; box
        // 11 is in category 5 and box 12 in category 6.
        List<QuestionBox> boxes = new Gson().fromJson("[{id:11,name:'经济基础',category_id:5},{id:12,name:'人力资源',category_id:6}]",
                new TypeToken<List<QuestionBox>>() { }.getType());
        EduPrefStore.getInstance().saveSubjectQuestionBoxes(app, 101, boxes);
        // The chosen category is stored as the string "101", matching the 101 the boxes were saved
        // under.
        EduPrefStore.getInstance().setSecondCategory(app, "101");
        EduPrefStore.getInstance().setCategoryName(app, "中级经济师");

        BoxTabsActivity screen = Robolectric.buildActivity(BoxTabsActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());

        tabs.getTabAt(1).select();
        // Selection reaches the pager through the main looper, so it must be idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.mViewPager.getCurrentItem());
        // Both values come from the second box, stored as strings: id "12" and category "6".
        assertEquals("12", EduPrefStore.getInstance().getCurrentBoxId(app));
        assertEquals("6", EduPrefStore.getInstance().getCurrentCategoryId(app));

        screen.findViewById(R.id.icon_add_category).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditSubjectActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the chosen second category, 101, as an int extra.
        assertEquals(101, edit.getIntExtra("categoryId", 0));
    }
}
