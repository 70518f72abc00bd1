/*
 * Loads a set of questions by id and shows them one per page for reading, with no answering.
 * onCreate reads the ids from the launch intent and hides the bottom bar, then asks
 * QuestionDataLoader for the questions. When questions come back, buildWrappers turns each one
 * into a QuestionWrapper with empty answer slots and appends it to the inherited questionWrappers
 * list. setupPager then binds the ViewPager to an adapter that makes one QuestionFragment per
 * wrapper. Page and load events go to hooks inherited from BaseQuestionActivity, and
 * reloadQuestions repeats the load with the stored ids.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.dataconverter.ExerciseDataConverter;
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.frg.QuestionFragment;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题识记界面
 */
public class QuestionReadingActivity extends BaseQuestionActivity {

    /**
     * Stays null until the first non-empty load reaches setupPager, so onPageSelected checks it
     * before use.
     */
    QuestionAdapter pagerAdapter;
    private long[] questionIds;

    /**
     * The ids go under "extra_question_ids", the key onCreate reads them back from.
     */
    public static void start(Context context, long[] questionIds) {
        Intent intent = new Intent(context, QuestionReadingActivity.class);
        intent.putExtra("extra_question_ids", questionIds);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so that reloadQuestions can repeat the same request.
        questionIds = getIntent().getLongArrayExtra("extra_question_ids");
        bottomBar.setVisibility(View.GONE);
        loadQuestions(questionIds);
    }

    @Override
    protected long getCurrentUserId() {
        return Long.parseLong(EduPrefStore.getInstance().getUserId(this));
    }

    @Override
    protected void reloadQuestions() {
        loadQuestions(questionIds);
    }

    private void loadQuestions(long[] questionIds) {
        // The loading view is shown before the null check, so with no ids it stays visible and no
        // request is sent.
        showLoadingView();
        if (questionIds == null) {
            return;
        }
        IBaseLoadHandler loadHandler = new IBaseLoadHandler() {

            // A null or empty list only hides the loading view, so no wrappers are built and no
            // pager is set up.
            @Override public void onDataBack(Object data) {
                hideLoadingView();
                List<Question> questions = (List<Question>) data;
                if (questions != null && questions.size() > 0) {
                    buildWrappers(questions);
                    setupPager();
                }
            }

            @Override public void onDataFail(DataFailType type) {
                hideLoadingView();
                // The failure type is passed to the inherited onLoadFailed.
                onLoadFailed(type);
            }
        };
        // The loader takes the user id as an int, unlike getCurrentUserId, so an id above
        // Integer.MAX_VALUE makes parseInt throw here.
        QuestionDataLoader.getInstance().loadQuestions(this, this,
                loadHandler, Integer.parseInt(EduPrefStore.getInstance().getUserId(this)), questionIds);
    }

    private void setupPager() {
        // The adapter keeps paperTitle and writes it onto each question as its page is created.
        pagerAdapter = new QuestionAdapter(getSupportFragmentManager(), paperTitle);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Each call installs a new listener in place of the previous one, so a reload does not
        // stack listeners.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {
                onQuestionPageScrolled();
            }

            @Override public void onPageSelected(int position) {
                // Page events can arrive before any wrappers exist, so they are ignored until the
                // list has items.
                if (pagerAdapter == null
                        || questionWrappers == null || questionWrappers.size() == 0) {
                    return;
                }
                // Adapter positions match list indexes because getCount returns
                // questionWrappers.size().
                QuestionWrapper wrapper = questionWrappers.get(position);
                // Only the first selection of a non-null wrapper sets practicesHeader as
                // available, because later selections find it already available.
                if (wrapper != null && !practicesHeader.available) {
                    practicesHeader.setAvailable(true);
                }

                onQuestionPageSelected(position);
            }

            @Override public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBottomBarFirstClick() {

    }

    @Override
    public void onBottomBarThirdClick() {

    }

    @Override
    public void onBottomBarLastClick() {

    }

    /**
     * Makes two passes: the first counts all topics so that every wrapper can store the total, and
     * the second builds one wrapper per question.
     */
    private void buildWrappers(List<Question> questions) {
        if (questions != null && questions.size() > 0) {
            int total = 0;
            for (Question q : questions) {
                if (q.topic_list != null) {
                    total += q.topic_list.size();
                }
            }
            // topicIndex numbers topics across all questions; for two questions with 2 and 3
            // topics, topics get 1..5 and the wrappers start at 1 and 3.
            int topicIndex = 1;
            for (Question question : questions) {
                QuestionWrapper wrapper = new QuestionWrapper();
                // Each question goes through ExerciseDataConverter.convert before it is stored in
                // the wrapper.
                ExerciseDataConverter.convert(question);
                wrapper.question = question;
                wrapper.questionId = question.id;
                wrapper.startTopicIndex = topicIndex;
                wrapper.answers = new ArrayList<>();
                // topicTotalCount holds the topic count across all questions.
                wrapper.topicTotalCount = total;
                wrapper.setIsShowAnswer(1);
                wrapper.isShowUserAnswerResult = false;
                List<Question.Topic> topics = question.topic_list;
                if (topics != null && topics.size() > 0) {
                    for (Question.Topic topic : topics) {
                        QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
                        answer.topicId = topic.id;
                        answer.questionId = question.id;
                        answer.questionIndex = topicIndex;
                        answer.qtype = topic.qtype;
                        answer.optionAnswers = new ArrayList<>();
                        // There is one blank slot per option, or a single slot when a topic has no
                        // options: 4 options give 4 slots, and none gives 1.
                        answer.blankAnswers = new String[(null == topic.option_list || 0 == topic.option_list.size()) ? 1: topic.option_list.size()];
                        wrapper.answers.add(answer);
                        // The counter carries over between questions, so the next wrapper's
                        // startTopicIndex continues from the last topic here.
                        topicIndex++;
                    }
                }
                questionWrappers.add(wrapper);
            }
        }
    }

    @Override
    protected int getPageType() {
        return 3;
    }

    /**
     * Builds the pages from questionWrappers. FragmentStatePagerAdapter may discard and later
     * recreate a page's fragment, which runs getItem again.
     */
    private class QuestionAdapter extends FragmentStatePagerAdapter {

        private final String title;

        public QuestionAdapter(FragmentManager fm, String title) {
            super(fm);
            this.title = title;
        }

        @Override
        public int getCount() {
            return questionWrappers.size();
        }

        @Override
        public Fragment getItem(int position) {
            QuestionWrapper wrapper = questionWrappers.get(position);
            // If the inherited questionMap lacks this question's id, updateQuestionMap is called
            // before the fragment is built.
            if(!questionMap.containsKey(wrapper.questionId)){
                updateQuestionMap();
            }
            wrapper.question.title = this.title;
            QuestionFragment fragment = QuestionFragment.newInstance(wrapper);
            // Each fragment reports through the inherited questionListener.
            fragment.setQuestionListener(questionListener);
            return fragment;
        }
    }
}
