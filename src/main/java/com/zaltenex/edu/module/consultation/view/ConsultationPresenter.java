package com.zaltenex.edu.module.consultation.view;

import android.content.Context;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;

/**
 * The consultation's presenter, made with the launcher, the assistant, conversation and view state
 * components.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class ConsultationPresenter implements IPresenter<ConsultationView> {

    /**
     * None of the five arguments is kept, so the components passed in are neither read nor held,
     * and attach, detach and destroy do nothing.
     */
    public ConsultationPresenter(Context context, EduLauncher launcher,
            AssistantComponent assistantComponent, ConversationComponent conversationComponent,
            ViewStateComponent viewStateComponent) {
    }

    @Override
    public void attachView(ConsultationView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
