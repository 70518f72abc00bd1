/*
 * Lets the user tick subjects (QuestionBox items) of one exam and saves them. onCreate reads the
 * exam id and name from the intent, fetches all category groups on an IO thread and, back on the
 * main thread, adds one CheckBox per question box of the matching exam. A failed response, a null
 * data list or an error closes the screen. The title bar's right button runs save, which collects
 * the ticked boxes from the CheckBox tags and stores them with this exam as the current category.
 * It then posts a switch-category event and, when openHome was passed, opens home before
 * finishing.
 */
package com.lorlanex.android.tiku.ui.selectcategory.editsubject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.model.GroupCategory;
import com.lorlanex.android.tiku.utils.Manifest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subject editing: the subjects (question boxes) of the chosen exam, to be ticked; "done" makes
 * the exam the current one with the ticked subjects and, when asked, goes on to the home screen.
 */
public class EditSubjectActivity extends BaseActivity {

    private int categoryId;
    private String categoryName;
    private LinearLayout subjectList;

    public static void start(Context context, int categoryId, String categoryName, boolean fromSetting, boolean openHome) {
        Intent intent = new Intent(context, EditSubjectActivity.class)
                .putExtra("categoryId", categoryId)
                .putExtra("categoryName", categoryName)
                .putExtra("fromSetting", fromSetting)
                .putExtra("openHome", openHome);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_subject);
        // Defaults to 0 when the extra is absent; showSubjects then finds boxes only if some exam
        // has id 0.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        ((TextView) findViewById(R.id.tv_middle_title)).setText(categoryName);
        subjectList = findViewById(R.id.subject_list);
        findViewById(R.id.btn_title_right).setOnClickListener(v -> save());
        subscriptions.add(ApiFactory.getInstance().getTikuApi()
                .getAllCategories(Manifest.getAppId(this), Manifest.getOrgId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A null data list is treated like a failure: the screen closes instead of
                    // showing an empty list.
                    if (res.isSuccessful() && res.data != null) {
                        showSubjects(res.data);
                    } else {
                        finish();
                    }
                }, e -> finish()));
    }

    private void showSubjects(List<GroupCategory> groups) {
        // A null result means no saved choice for this exam, and then every box below starts
        // ticked.
        List<QuestionBox> chosen = EduPrefStore.getInstance().getSubjectQuestionBoxes(this, categoryId);
        for (GroupCategory group : groups) {
            for (Categories categories : group.category_list) {
                // Only the exam whose id equals categoryId contributes boxes. Other exams, and
                // exams without a question box list, are skipped, so an unknown id leaves the list
                // empty.
                if (categories.getId() != categoryId || categories.getQuestionBoxList() == null) {
                    continue;
                }
                for (QuestionBox box : categories.getQuestionBoxList()) {
                    CheckBox item = new CheckBox(this);
                    item.setText(box.getName());
                    // Example: if box A was saved and the server lists A and B, only A is ticked;
                    // if nothing was saved, both are ticked.
                    item.setChecked(chosen == null || contains(chosen, box));
                    // The tag carries the box itself so that save can read it back without a
                    // lookup.
                    item.setTag(box);
                    subjectList.addView(item);
                }
            }
        }
    }

    /**
     * Matches on getId() with equals rather than on object identity, so a saved box and a fetched
     * box with the same id count as the same.
     */
    private static boolean contains(List<QuestionBox> list, QuestionBox box) {
        for (QuestionBox item : list) {
            if (item.getId().equals(box.getId())) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        List<QuestionBox> chosen = new ArrayList<>();
        // Each child of subjectList is cast to CheckBox, so the container must hold only the boxes
        // added by showSubjects.
        for (int i = 0; i < subjectList.getChildCount(); i++) {
            CheckBox item = (CheckBox) subjectList.getChildAt(i);
            if (item.isChecked()) {
                chosen.add((QuestionBox) item.getTag());
            }
        }
        EduPrefStore store = EduPrefStore.getInstance();
        // If nothing is ticked, an empty list is passed here.
        store.saveSubjectQuestionBoxes(this, categoryId, chosen);
        // The exam is stored as a string id, the same form that SelectJustExamAdapter compares
        // against.
        store.setSecondCategory(this, String.valueOf(categoryId));
        store.setCategoryName(this, categoryName);
        // Posted after the stores are written, so subscribers that read EduPrefStore see the new
        // exam.
        EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_SWITCH_CATEGORY));
        // openByRouter sets NEW_TASK and CLEAR_TOP, so screens above an existing home are cleared
        // before this screen finishes.
        if (getIntent().getBooleanExtra("openHome", false)) {
            HomeActivity.openByRouter(this);
        }
        finish();
    }
}
