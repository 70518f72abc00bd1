package com.zaltenex.edu.module.answercard.view;

import android.view.ViewGroup;

import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The answer card's presenter (it has no view of its own), made with the answer card and rank
 * components, the portrait bottom view and the user's name.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class AnswerCardPresenter implements IPresenter<Void> {

    /**
     * None of the four arguments is kept; attachView takes Void because the presenter has no view.
     */
    public AnswerCardPresenter(AnswerCardComponent answerCardComponent, RankComponent rankComponent,
            ViewGroup bottomView, String appUsername) {
    }

    @Override
    public void attachView(Void view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
