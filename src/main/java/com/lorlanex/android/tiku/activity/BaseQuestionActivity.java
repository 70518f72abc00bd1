package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.frg.QuestionFragment;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the question screens: a header with the place among the questions, a pager of question
 * pages, a bottom bar of three actions, and a loading view that turns into a retry on failure.
 */
public abstract class BaseQuestionActivity extends BaseActivity {

    protected ViewPager viewPager;
    protected View bottomBar;
    protected PracticesHeader practicesHeader;
    protected String paperTitle;
    protected final List<QuestionWrapper> questionWrappers = new ArrayList<>();
    protected final Map<Long, Question> questionMap = new HashMap<>();
    /**
     * This listener does nothing, so question pages can report answers without checking for null.
     */
    protected final QuestionFragment.QuestionListener questionListener = (wrapper, answer) -> { };

    /** The signed-in user (named apart from the platform's hidden ContextWrapper.getUserId() that the build compiles against). */
    protected abstract long getCurrentUserId();

    protected abstract void reloadQuestions();

    protected abstract int getPageType();

    public abstract void onBottomBarFirstClick();

    public abstract void onBottomBarThirdClick();

    public abstract void onBottomBarLastClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_question);
        // The title is null when the intent has no "paper_title".
        paperTitle = getIntent().getStringExtra("paper_title");
        viewPager = findViewById(R.id.question_pager);
        bottomBar = findViewById(R.id.question_bottom_bar);
        practicesHeader = new PracticesHeader(findViewById(R.id.tv_practices_header));
        loadingStatusView = (LoadingDataStatusView) findViewById(R.id.view_loading);
        // Each bottom-bar tap goes straight to the subclass's handler.
        findViewById(R.id.bottom_bar_first).setOnClickListener(v -> onBottomBarFirstClick());
        findViewById(R.id.bottom_bar_third).setOnClickListener(v -> onBottomBarThirdClick());
        findViewById(R.id.bottom_bar_last).setOnClickListener(v -> onBottomBarLastClick());
    }

    protected void showLoadingView() {
        // This drops the retry handler from onLoadFailed, so a tap during loading starts no second
        // load.
        loadingStatusView.setOnClickListener(null);
        loadingStatusView.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingView() {
        loadingStatusView.setVisibility(View.GONE);
    }

    /** The loading view tells the failure; a tap on it loads again. */
    protected void onLoadFailed(DataFailType type) {
        loadingStatusView.showErrorView();
        // Every tap reloads, until showLoadingView removes this handler again.
        loadingStatusView.setOnClickListener(v -> reloadQuestions());
    }

    protected void updateQuestionMap() {
        for (QuestionWrapper wrapper : questionWrappers) {
            // A repeated id keeps the later wrapper's question. Entries from earlier loads stay,
            // because the map is never cleared here.
            questionMap.put(wrapper.questionId, wrapper.question);
        }
    }

    protected void onQuestionPageScrolled() {
    }

    protected void onQuestionPageSelected(int position) {
        // Pager positions start at 0 but the header counts from 1, so position 4 of 20 shows
        // "5/20".
        practicesHeader.show(position + 1, questionWrappers.size());
    }

    /** The header telling which question of how many is shown; it shows once available. */
    public static class PracticesHeader {
        public boolean available;
        private final TextView view;

        PracticesHeader(TextView view) {
            this.view = view;
        }

        public void setAvailable(boolean available) {
            this.available = available;
            // INVISIBLE keeps the header's space, so showing it does not shift the views below.
            view.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
        }

        void show(int index, int total) {
            // The text is set even while the header is unavailable, so it is current when shown.
            view.setText(index + "/" + total);
        }
    }
}
