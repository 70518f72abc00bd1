package com.zaltenex.edu.module.slide.view;

import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.liveclass.SuiteService;

/**
 * The landscape side panel's presenter, made with the launcher, the chat, the room and the
 * assistant.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class SlidePresenter implements IPresenter<SlideView> {

    /**
     * attachView, detachView and destroy hold no state, so calling them twice or out of order
     * changes nothing.
     */
    public SlidePresenter(EduLauncher launcher, RoomChatComponent roomChatComponent,
            SuiteService suiteService, AssistantComponent assistantComponent) {
    }

    @Override
    public void attachView(SlideView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
