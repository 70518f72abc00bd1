package com.zaltenex.edu.module.textinput.view;

import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.im.MessageService;

import de.greenrobot.event.EventBus;

/**
 * The portrait text input's presenter. A page opens it with its text so far
 * (OpenPortraitTextInputEvent); it closes with OnTextInputCloseEvent for that page, carrying the
 * text and whether it was confirmed (the page then sends it) or cancelled (the page keeps it).
 */
public class TextInputPresenter extends EventPresenter implements IPresenter<TextInputView> {
    private TextInputView view;
    /**
     * The page of the last open request. It is null before any request and would then be posted as
     * null.
     */
    private PortraitPage page;

    public TextInputPresenter(MessageService messageService) {
    }

    @Override
    public void attachView(TextInputView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void close(String text, OnTextInputCloseEvent.Reason reason) {
        // Names the page of the latest open, so a second open before this close sends the result
        // to that page.
        EventBus.getDefault().post(new OnTextInputCloseEvent(page, text, reason));
    }

    public void onEventMainThread(OpenPortraitTextInputEvent event) {
        // Recorded even without a view, so a later close still names this page; with no view
        // nothing opens.
        page = event.page;
        if (view != null) {
            view.open(event.text);
        }
    }
}
