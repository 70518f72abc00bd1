package com.zaltenex.edu.module.consultation.view;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The consultation's view. This build's rooms offer no consultation (AssistantComponent), so it
 * never shows, and the results EduActivity forwards while it shows never come.
 */
public class ConsultationView implements IView<ConsultationPresenter> {
    /**
     * Set only through setPresenter; destroy detaches through it, so a presenter must be set
     * first.
     */
    private ConsultationPresenter presenter;

    public ConsultationView(Context context, GroupManager groupManager, boolean showChat) {
    }

    @Override
    public void setPresenter(ConsultationPresenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    public boolean isShowing() {
        // Always false, so the view never counts as showing.
        return false;
    }

    /**
     * Does nothing, so any result forwarded here is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }
}
