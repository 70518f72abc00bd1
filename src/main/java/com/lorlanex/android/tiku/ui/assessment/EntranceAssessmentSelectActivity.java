/*
 * Shows a screen titled with the entrance assessment string, and records in EduPrefStore that the
 * user has entered the assessment.
 */
package com.lorlanex.android.tiku.ui.assessment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

/**
 * The entrance assessment of an exam category; entering it once ends the home page's invitation.
 */
public class EntranceAssessmentSelectActivity extends BaseActivity {

    private static final String EXTRA_CATEGORY_ID = "extra_category_id";

    public static void start(Context context, int categoryId) {
        context.startActivity(new Intent(context, EntranceAssessmentSelectActivity.class)
                .putExtra(EXTRA_CATEGORY_ID, categoryId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.entrance_assessment_title);
        setContentView(title);
        // The flag is set in every onCreate, including when the activity is re-created, and it
        // does not depend on the category passed.
        EduPrefStore.getInstance().setEnteredEntranceAssessment();
    }
}
