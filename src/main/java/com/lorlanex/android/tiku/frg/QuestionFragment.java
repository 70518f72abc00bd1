/*
 * Renders one question of a question pager as plain text: the title in one TextView, and in
 * another every topic numbered across the pager, followed by its options and, when the wrapper
 * asks for it, its answer and analysis. newInstance keeps the QuestionWrapper both in a field and
 * as Gson JSON in the fragment arguments. onCreate rebuilds the wrapper from that JSON when the
 * field is empty, and onCreateView renders whatever wrapper it then holds.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.model.Question;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

/**
 * One question page: the title, each topic with its options and, when the wrapper shows answers,
 * the right answer and its analysis.
 */
public class QuestionFragment extends Fragment {

    /** Told when the user works on the page's question. */
    public interface QuestionListener {
        void onTopicAnswered(QuestionWrapper wrapper, QuestionWrapper.Answer answer);
    }

    private QuestionWrapper wrapper;
    private QuestionListener questionListener;

    public static QuestionFragment newInstance(QuestionWrapper wrapper) {
        QuestionFragment fragment = new QuestionFragment();
        // The field is set as well so the first onCreate can skip decoding the JSON.
        fragment.wrapper = wrapper;
        // Kept in the arguments too, so a page the system recreates shows its question again.
        Bundle args = new Bundle();
        args.putString("wrapper", new Gson().toJson(wrapper));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the system recreates the fragment through its no-argument constructor, the field
        // is null and only the arguments still hold the question.
        if (wrapper == null) {
            wrapper = new Gson().fromJson(getArguments().getString("wrapper"), QuestionWrapper.class);
        }
    }

    public void setQuestionListener(QuestionListener questionListener) {
        this.questionListener = questionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_question, container, false);
        // Without a wrapper the layout is returned blank.
        if (wrapper == null) {
            return view;
        }
        ((TextView) view.findViewById(R.id.tv_question_title)).setText(wrapper.question.title);
        // Built line by line with every line ending in a newline; the trailing newline is trimmed
        // before display.
        StringBuilder text = new StringBuilder();
        // Numbering starts at startTopicIndex and rises by one per topic. With start 3 and total
        // 3, a single topic is shown as "3/3 CPI".
        int index = wrapper.startTopicIndex;
        if (wrapper.question.topic_list != null) {
            for (Question.Topic topic : wrapper.question.topic_list) {
                text.append(index++).append("/").append(wrapper.topicTotalCount).append(" ").append(topic.content).append('\n');
                if (topic.option_list != null) {
                    for (Question.Option option : topic.option_list) {
                        text.append(option.seq).append(". ").append(option.value).append('\n');
                    }
                }
                if (wrapper.isShowAnswer()) {
                    text.append("答案：").append(topic.answerText).append('\n');
                    // The analysis line appears only when there is an analysis; the answer line is
                    // written whenever answers are shown.
                    if (topic.analysis != null) {
                        text.append("解析：").append(topic.analysis).append('\n');
                    }
                }
            }
        }
        ((TextView) view.findViewById(R.id.tv_question_content)).setText(text.toString().trim());
        return view;
    }
}
