package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;

/**
 * A paper's brief before it is taken: its name and the mock exam subject it belongs to.
 */
public class PaperBriefActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the text views below are looked up. A missing extra leaves
        // its text empty.
        setContentView(R.layout.activity_paper_brief);
        ((TextView) findViewById(R.id.tv_paper_name)).setText(getIntent().getStringExtra("paper_name"));
        ((TextView) findViewById(R.id.tv_paper_subject)).setText(getIntent().getStringExtra("mock_exam_name"));
    }
}
